package app.core.recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * A fragment whose view is the data-binding layout [getLayoutId] ([mBinding]) and whose state is [mModel];
 * once the view exists it runs [initData], [initView] and [initObserver], in that order (pages read in
 * initView what their initData set).
 */
abstract class BaseBindingFragment<B : Any, VM : Any> : Fragment() {

    lateinit var mBinding: B

    val mModel: VM by lazy { getViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    open fun initView() {}

    open fun initObserver() {}

    open fun initData() {}

    private var loadingDialog: AlertDialog? = null

    /** The page's coroutine scope, and its view's. */
    val scope get() = lifecycleScope
    val viewScope get() = viewLifecycleOwner.lifecycleScope

    /** Shows the page's loading dialog with [text] (or changes its text when it shows already). */
    fun showLoading(text: String) {
        val dialog = loadingDialog ?: AlertDialog.Builder(requireContext()).setMessage(text).create().also { loadingDialog = it }
        dialog.setMessage(text)
        if (!dialog.isShowing) dialog.show()
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        loadingDialog?.setCanceledOnTouchOutside(cancel)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        mBinding = binding as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initObserver()
    }
}

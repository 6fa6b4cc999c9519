package app.core.recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the data-binding layout [getLayoutId] ([mBinding]) and whose state is [mModel];
 * once the view exists it runs [initView], [initObserver] and [initData], in that order.
 */
abstract class BaseBindingFragment<B : Any, VM : Any> : Fragment() {

    lateinit var mBinding: B

    val mModel: VM by lazy { getViewModel() }

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    open fun initView() {}

    open fun initObserver() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        mBinding = binding as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }
}

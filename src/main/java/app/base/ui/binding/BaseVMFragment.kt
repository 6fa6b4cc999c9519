/*
 * Base fragment that inflates the layout from getLayoutId through data binding and ties the
 * binding to the view lifecycle. It exposes a view model that the subclass creates. The binding is
 * unbound when the view is destroyed.
 */
package app.base.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.ApiViewModel
import app.base.ui.BaseFragment

abstract class BaseVMFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    lateinit var binding: T

    /**
     * createViewModel runs once, on the first getViewModel call, and the same instance is returned
     * after that, even across view recreations.
     */
    private val viewModelLazy by lazy {
        createViewModel()
    }

    abstract fun createViewModel(): VM

    fun getViewModel() = viewModelLazy

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view lifecycle owner, rather than the fragment, stops LiveData from updating the
        // binding after the view is destroyed.
        binding.setLifecycleOwner(this.getViewLifecycleOwner())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check skips cleanup when onCreateView never assigned the binding.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

}

package com.app.base.mvvm.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A page whose view is the data binding of [getLayoutId]: [setupWindow] dresses the window first, then
 * [initView] runs over the bound views; [viewModel] is made by [createViewModel] when first asked for.
 */
abstract class BaseBindingActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity() {

    private var model: VM? = null
    private lateinit var rootBinding: B

    abstract fun createViewModel(): VM

    abstract fun setupWindow()

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    fun viewModel(): VM = model ?: createViewModel().also { model = it }

    fun binding(): B = rootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        rootBinding = DataBindingUtil.setContentView(this, getLayoutId())
        rootBinding.lifecycleOwner = this
        initView(savedInstanceState)
    }
}

/*
 * Base activity that sets a data-binding layout as its content and creates its view model lazily
 * through obtainViewModel, which caches the first instance.
 */
package com.app.base.mvvm.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** An activity whose view is the data-binding layout [getLayoutId] and whose state is a [VM]. */
abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    private var viewModel: VM? = null

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun onActivityCreate(savedInstanceState: Bundle?)

    abstract fun setupWindowAndPages()

    fun obtainViewModel(): VM = viewModel ?: getViewModel().also { viewModel = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before the subclass hooks run, so onActivityCreate and then
        // setupWindowAndPages may both read binding. Setting lifecycleOwner lets LiveData used in
        // the layout update with the activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        onActivityCreate(savedInstanceState)
        setupWindowAndPages()
    }
}

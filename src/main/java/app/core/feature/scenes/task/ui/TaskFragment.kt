/*
 * Shows one group of tasks as a title, an optional description and a vertical list. The view model
 * is held in the activity's store, so it is shared with that activity and outlives this fragment's
 * view. Each group emitted to initObserver rewrites the header and replaces the list held by one
 * lazily built adapter. initObserver casts mModel and mBinding, so both must be set before it
 * runs.
 */
package app.core.feature.scenes.task.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.main.scenes.Layouts
import app.core.feature.databinding.TaskBinding
import app.cache.data.NamedAction as TaskItem
import app.scenes.items.TaskItemAdapter
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import com.drakeet.multitype.MultiTypeAdapter
import app.runtime.calls.support.CallHelper

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import ooOoOo00.oo0o0O0O.oooO0oO

class TaskFragment : BaseBindingFragment<Any, Any>(){
    override fun getLayoutId() = Layouts.scenes_fragment_task

    override fun getViewModel(): BaseViewModel {
        val activity = requireActivity()
        val factory = ViewModelFactory()
        val viewModelStore = activity.viewModelStore
        // Local and anonymous classes have no canonical name, and the store key below is built
        // from it, so such classes are refused.
        val canonicalName = JunkViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = JunkViewModel::class.java
        val key = CallHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        // The store keeps one model per key; the provider reuses it or asks the factory for a new one.
        val viewModel: ViewModel = ViewModelProvider(viewModelStore, factory).get(key, modelClass)
        return viewModel as JunkViewModel
    }

    override fun initView() {
        (mBinding as TaskBinding).recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        //空实现
    }

    override fun initObserver() {
        super.initObserver()

        (mModel as JunkViewModel).groupLiveData.observe(this.getViewLifecycleOwner()
        ) { group ->
            group?.let {
                (mBinding as TaskBinding).tvTitle.text = it.title
                // An empty description is hidden with GONE, so it takes no space in the layout.
                if (it.desc.isNotEmpty()) {
                    (mBinding as TaskBinding).tvDescription.text = it.desc
                    (mBinding as TaskBinding).tvDescription.visibility = View.VISIBLE
                } else {
                    (mBinding as TaskBinding).tvDescription.visibility = View.GONE
                }
                // 设置列表数据
                val list = it.tasks
                // The adapter is attached only when this call returns null; either way the lazy
                // adapter gets the new list.
                if (CallHelper.invokeEncoded(byteArrayOf(), 99, (mBinding as TaskBinding).recyclerView) == null) {
                    (mBinding as TaskBinding).recyclerView.adapter = adapter
                }
                adapter.items = list
                // The list is replaced whole with no diff, so every row is redrawn.
                adapter.notifyDataSetChanged()


            }
        }
    }

    /**
     * Built once on first use and kept across emissions, it maps TaskItem rows to TaskItemAdapter.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(TaskItem::class, TaskItemAdapter())
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            oooO0oO.ooOooO(byteArrayOf(), 249)
        }
    }
}

/*
 * Builds a detailed list of junk files for a cleanup scene and hands back the chosen files when
 * the clean button is pressed. initData reads junk groups from the shared holder and regroups
 * their items by type into JunkTypeItem headers. Under each header it adds one JunkChildItem per
 * location, holding a copy of the matching source group. The view model keeps this list in
 * mJunkData and publishes it through junkListData and junkSizeData, which initObserver binds to
 * the recycler view and the button label. On click, the groups of checked children are flattened
 * into one file list.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.common.data.store.memory.holder.ContentHolder as DataHolder
import app.storage.util.FileUtils as FileSizeFormatter
import com.drakeet.multitype.MultiTypeAdapter
import app.core.recycler.BaseBindingFragment as DataBindingFragment
import app.core.view.debounceClicks as setOnSingleClickListener
import com.vellafen.datalib.entity.JunkGroup
import com.vellafen.datalib.entity.JunkItem
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.CleanupFragmentJunkDetailBinding
import com.vellafen.sceneslib.entity.JunkChildItem
import com.vellafen.sceneslib.entity.JunkTypeItem
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.binder.JunkChildBinder
import com.vellafen.sceneslib.ui.binder.JunkTypeBinder

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : DataBindingFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>() {

    /**
     * Built on first use, after each binder gets a listener holding this fragment. It registers
     * the header binder for JunkTypeItem and the child binder for JunkChildItem, so one list can
     * mix both row types.
     */
    val adapter by lazy {
        val adapter = MultiTypeAdapter()

        val parentAdapter = JunkTypeBinder().also {
            it.listener = JunkTypeListener(this)
        }
        adapter.register(JunkTypeItem::class.java, parentAdapter)

        val childAdapter = JunkChildBinder().also {
            it.listener = JunkChildListener(this)
        }

        adapter.register(JunkChildItem::class, childAdapter)
        adapter
    }

    companion object {
        private val TAG = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 218)
    }

    override fun getLayoutId() = R.layout.cleanup_fragment_junk_detail

    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(viewModelStore, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initData() {
        activity?.setTitle(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 161))

        // The as? cast yields null when the stored value is missing or is not a list. In that case
        // the view model's data is only cleared and updateJunkData is not called.
        val list = DataHolder.obtain().get(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 105))
                as? MutableList<JunkGroup>

        mModel.apply {
            // Cleared first so that running initData again rebuilds the headers instead of
            // appending to old ones.
            this.mJunkData.clear()
            if (!list.isNullOrEmpty()) {
                val allJunk = mutableListOf<JunkItem>()
                list.forEach {
                    // Source groups with a null list add no items.
                    it.list?.let {
                        allJunk.addAll(it)
                    }
                }
                // groupBy keeps the order in which each type first appears. For example, items of
                // types 3, 1, 3 give two entries: type 3 with two items, then type 1 with one.
                val group = allJunk.groupBy {
                    it.type
                }
                group.forEach {
                    val title = when (it.key) {
                        1 -> {
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 151);
                        }
                        2 -> {
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 138);
                        }
                        3 -> {
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 186);
                        }
                        4 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 120)
                        else -> {
                            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 146);
                        }
                    }

                    // The header size covers every item of this type across all source groups,
                    // whatever their location.
                    val size = calculateSize(it.value)
                    val sharedItem = JunkTypeItem(title, size, false, true)
                    val sharedChildAdapter = mutableListOf<JunkChildItem>()
                    // For each location among this type's items, the source group whose title
                    // equals that location is copied. A location with no such title adds no child.
                    // Example: type 1 items at locations A, A and B give two children, A holding
                    // two items and B holding one.
                    it.value.groupBy { it.location }
                        .forEach { list2 ->
                            // Copy the source group whose title matches this location, then keep only the files found there
                            list.find { l2 -> list2.key == l2.title }
                                ?.let { junkGroup ->
                                    JunkGroup(
                                        junkGroup.type,
                                        junkGroup.name,
                                        junkGroup.title,
                                        junkGroup.description,
                                        junkGroup.size,
                                        junkGroup.extra,
                                        mutableListOf<JunkItem>().also { l ->
                                            l.addAll(junkGroup.list!!)
                                        }
                                    )
                                }
                                ?.let { copyGroup ->
                                    copyGroup.list = list2.value as MutableList<JunkItem>
                                    // The copy's size is recomputed from the kept items alone, so
                                    // it can be smaller than the source group's size.
                                    copyGroup.size = calculateSize(list2.value)
                                    sharedChildAdapter.add(
                                        JunkChildItem(
                                            true,
                                            copyGroup,
                                            sharedItem
                                        )
                                    )
                                }
                        }
                    // Children are attached only after every location of this type has been
                    // processed.
                    sharedItem.children = sharedChildAdapter
                    mJunkData.add(sharedItem)
                }
                updateJunkData()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        mModel.apply {
            junkListData.observe(viewLifecycleOwner, Observer<MutableList<JunkTypeItem>> {
                // The adapter is set only when this call on the recycler view returns null, so
                // later updates reuse it. Each update replaces the items wholesale and redraws
                // every row.
                if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOoOo00(byteArrayOf(), 57, mBinding.recyclerView) == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                adapter.items = it
                adapter.notifyDataSetChanged()
            })

            junkSizeData.observe(viewLifecycleOwner, Observer<Long> {
                // The label is the prefix string followed by the total size as formatted by
                // FileSizeFormatter.
                mBinding.btnClean.text =
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 221) + FileSizeFormatter.formatSize(it)
            })
        }
    }

    override fun initView() {

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.btnClean.setOnSingleClickListener {
            val fragmentModel = mModel
            val context = requireContext()

            val fileList = mutableListOf<JunkItem>()
            val selectList = mutableListOf<JunkGroup>()
            // Only checked children count, across every header. Each of their junk groups carries
            // just the items found at its own location.
            for (item in fragmentModel.mJunkData) {
                item.children?.forEach {
                    if (it.checked) {
                        selectList.add(it.junkGroup)
                    }
                }
            }

            selectList.forEach {
                it.list?.let {
                    fileList.addAll(it)
                }
            }

            // The file list is stored and the scene finished only when at least one file is
            // selected. An empty selection leaves both the holder and the scene untouched.
            if (fileList.isNotEmpty()) {
                DataHolder.obtain().put(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 116),
                    fileList
                )
                ScenesManager.getInstance().finishThis(context, 10)
            }

            // Set to true on every click, whether or not any file was selected.
            fragmentModel.cleanClickData.setValue(true)
        }
    }
}

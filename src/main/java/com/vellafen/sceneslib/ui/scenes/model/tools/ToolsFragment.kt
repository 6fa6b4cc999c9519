/*
 * Shows a two-column grid of tool items supplied by a ViewModel shared at activity scope. When the
 * ViewModel's menuConfig emits a ToolList, the observer copies its tools into a new list, hands it
 * to the lazily built adapter and redraws the grid. The fragment also prepares the shared
 * TorchController: initView resets its state and gives it the system CameraManager, and both
 * onStop and onDestroyView switch the torch off and refresh the grid.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import sdk.logging.ErrorLogger as Logger
import app.core.recycler.BaseBindingFragment as BaseFragment
import app.storage.util.ContextHolder
import app.main.scenes.Layouts
import app.scenes.module.databinding.CleanupxFragmentToolsBinding
import app.tools.click.ToolItemClickListener
import app.tools.click.ToolsViewModel
import app.tools.click.ToolsViewModelFactory
import app.tools.menu.ToolsMenuAdapter
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.model.ToolList
import app.cleanup.torch.TorchController
import app.list.adapter.JunkItemAdapter as TypedItemAdapter

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    /**
     * Built on first access. A single ToolsMenuAdapter renders every ToolItem row, and its click
     * listener receives both this fragment and the outer adapter.
     */
    val adapter: TypedItemAdapter by lazy {
        val typedItemAdapter = TypedItemAdapter()
        typedItemAdapter.register(
            ToolItem::class.java,
            ToolsMenuAdapter().apply {
                this.itemClickListener = ToolItemClickListener(
                    this@ToolsFragment,
                    typedItemAdapter
                )
            }
        )
        typedItemAdapter
    }

    override fun getLayoutId(): Int {
        return Layouts.cleanupx_fragment_tools
    }

    /**
     * The ViewModel is scoped to the host activity, so it outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    override fun getViewModel(): ToolsViewModel {
        return ViewModelProvider(
            requireActivity(),
            ToolsViewModelFactory()
        ).get(ToolsViewModel::class.java)
    }

    override fun initData() {
        Logger.log(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 124),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 195) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        Logger.log(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 183),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 108) + this
        )
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so observers do not
        // pile up when the view is recreated.
        mModel.menuConfig.observe(
            viewLifecycleOwner,
            object : Observer<ToolList> {
                override fun onChanged(toolList: ToolList) {
                    if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O0000O(byteArrayOf(), 0, mBinding.recyclerView) == null) {
                        mBinding.recyclerView.adapter = adapter
                    }
                    // A null tools list gives an empty grid rather than a crash, and the adapter
                    // gets its own copy instead of the ToolList's list.
                    val toolItems = mutableListOf<ToolItem>()
                    toolList.tools?.let {
                        toolItems.addAll(it)
                    }
                    adapter.setData(toolItems)
                    // Every emission redraws the whole grid because no item-level change is
                    // computed.
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    override fun initView() {
        Logger.log(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 192),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 62) + this
        )

        // Marks the torch as off before assigning the camera service, so each new view starts from
        // the off state.
        TorchController.isOpen = false
        TorchController.cameraManager = ContextHolder.context
            .getSystemService(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 242)) as CameraManager
        TorchController.isOpen = false

        with(mBinding.toolbarLayout) {
            toolbarContainer.setBackgroundColor(
                Color.parseColor(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 195))
            )
            toolbar.apply {
                title = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 18)
                setNavigationOnClickListener {
                    this@ToolsFragment.activity?.onBackPressed()
                }
            }
        }
        with(mBinding.recyclerView) {
            // Two cells per row; five tools, for example, fill three rows with the last row half
            // empty.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Switches the torch off when the view goes away and redraws items that may show torch
        // state. This is the first access if the lazy adapter was never created.
        TorchController.turnOffTorch()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Turns the torch off when the fragment stops being visible, so the light does not stay on
        // in the background.
        TorchController.turnOffTorch()
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0

        init {
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 158)
        }
    }
}

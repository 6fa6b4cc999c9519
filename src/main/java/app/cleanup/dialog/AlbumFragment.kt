/*
 * Shows AlbumRecord items in a dialog as a two-column grid. Clicks go from AlbumListBinder through
 * MultiTypeAdapter to whatever listener is set in viewModel. onCreateBinding inflates the layout,
 * wires the close button and sets up the RecyclerView. The dialog width, header height and item
 * spacing are dp values turned into pixels the same way.
 */
package app.cleanup.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.common.lib.core.runtime.Api
import Api.base.core.widget.drawable.SpacingItemDecoration
import Api.base.dialog.BaseDialogFragment
import app.cleanup.album.adapter.AlbumListBinder
import app.cleanup.album.databinding.CleanFragmentBinding
import app.cleanup.album.model.AlbumRecord
import app.cleanup.core.recycler.BaseItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import support.recycler.decoration.ItemDecoration

class AlbumFragment : BaseDialogFragment() {
    companion object {
    }

    /**
     * Scales 473 by the density of the object returned for the app resources, then adds 0.5 before
     * truncating so it rounds to nearest; at density 1.5 this gives 709.5 + 0.5, so 710.
     */
    override val itemWidth: Int
        get() {
            val r = Api.baseAppComponent.context().resources
            return (473f * o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOOooo(byteArrayOf(), 248, r).density + 0.5f).toInt()
        }

    /**
     * Same rounding with 312; at density 2.0 this gives 624.5, which truncates to 624.
     */
    override val headerHeight: Int
        get() {
            val r = Api.baseAppComponent.context().resources
            return (312f * o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOOooo(byteArrayOf(), 248, r).density + 0.5f).toInt()
        }

    // Album list adapter; item clicks are passed on to viewModel.
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            register(AlbumRecord::class.java, AlbumListBinder().apply {
                // viewModel is read on each click, so it may be set after the adapter exists;
                // while it is null, clicks do nothing.
                listener = BaseItemBinder.OnItemClickListener { view, position, item ->
                    viewModel?.onItemClick(view, position, item)
                }
            })
        }
    }
    private val adapter by adapterLazy

    var viewModel: BaseItemBinder.OnItemClickListener<AlbumRecord>? = null
    /**
     * Reading this before onCreateBinding runs throws, because it is lateinit.
     */
    lateinit var binding: CleanFragmentBinding

    var items = mutableListOf<AlbumRecord>()
    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = CleanFragmentBinding.inflate(inflater, container, false)
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        binding.rvCurrent.layoutManager = GridLayoutManager(context, 2)
        binding.rvCurrent.addItemDecoration(ItemDecoration(activity, 0).apply {
            val r = Api.baseAppComponent.context().resources
            // 7 times the density, rounded the same way as the sizes above; at density 3.0 this
            // gives 21.
            val spacing = (7f * o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOOOooo(byteArrayOf(), 248, r).density + 0.5f).toInt()
            addSpacing(SpacingItemDecoration(spacing))
        })
        binding.rvCurrent.adapter = adapter
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

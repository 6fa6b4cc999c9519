package app.gallery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.adapter.BucketAdapter
import app.core.ui.list.listener.ItemClickListener
import app.gallery.media.model.PageMeta
import app.list.adapter.JunkItemAdapter
import app.web.title.SelectionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The photo page's bucket sheet: the store's buckets; picking one opens it in the page ([DragItemSelectListener]). */
class CountdownOwner : BottomSheetDialogFragment() {

    /** Who hears a picked bucket that has a link (ItemClickHandler hands it on after closing the sheet). */
    var onItemClickListener: ItemClickListener<PageMeta>? = null

    val gallery: SelectionManager
        get() = requireActivity() as SelectionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val buckets = JunkItemAdapter()
        buckets.register(PageMeta::class.java, BucketAdapter().apply { itemClickListener = DragItemSelectListener(this@CountdownOwner) })
        buckets.setData(gallery.viewModel.bucketData.value.orEmpty())
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = buckets
        }
    }
}

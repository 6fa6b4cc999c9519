package app.web.title

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.cleanup.gallery.adapter.AdCardsBinding
import app.gallery.binding.GalleryBinding
import app.gallery.job.Job
import app.gallery.job.SerialJobQueue
import app.gallery.job.recycled.MediaRemover
import app.gallery.media.model.PageRecord
import app.gallery.media.viewmodel.GalleryRepository
import app.gallery.media.viewmodel.LoadBucketsCoroutine
import app.gallery.media.viewmodel.LoadMediaCoroutine
import app.gallery.media.viewmodel.MediaViewModel
import app.gallery.ui.CloseClickListener2
import app.gallery.ui.CountdownOwner
import app.gallery.ui.GalleryDragScrollListener
import app.gallery.ui.ItemSelectListener2
import app.gallery.ui.LayoutIds
import app.gallery.ui.PhotoListObserver
import app.gallery.ui.RemoveStatusHandler
import app.gallery.ui.ShowSheetClickListener
import app.gallery.ui.ThumbnailScrollListener
import app.list.adapter.JunkItemAdapter
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The album's photo page: a bucket's photos one per screen with a thumbnail strip under them. Dragging either list
 * makes the other follow ([dragState] says which one leads); a thumbnail's tap selects its photo. The page opens on
 * the first bucket the store lists (all photos) and loads that bucket's media through [MediaViewModel].
 * A photo taken off the page ([applySelection]) goes to the recycle bin through MediaRemover; the page follows its
 * end ([RemoveStatusHandler]) and, where the store asks the user first, takes it up again on the answer.
 */
class SelectionManager : AppCompatActivity() {

    enum class GalleryDrag { PREVIEW, THUMBNAIL, DELETE }

    class GalleryState {
        var selectedPosition = 0
    }

    class ScrollState(val position: Int)

    lateinit var binding: GalleryBinding

    var dragState = GalleryDrag.PREVIEW

    /** The drag state under the name the delete-mode action uses. */
    var dragMode by this::dragState

    val items = mutableListOf<PageRecord>()

    /** The photos picked to go to the bin, and those gone there. */
    val selectedItems = mutableListOf<PageRecord>()
    val pages = mutableListOf<PageRecord>()

    /** What to do when the store's permission request (MediaRemover, request code 100) is granted. */
    var onRemove: (() -> Unit)? = null

    /** The bucket shown: its key and kind of content, as the bucket list names them. */
    var pageKey: String? = null
    var contentType: String? = null

    /** The shown bucket's label, put into the title as it changes. */
    var statusLabel: Any? by TitleUpdater(null, null, this)

    /** The bucket sheet the title opens. */
    val sheet: CountdownOwner? = CountdownOwner()

    private val state = GalleryState()
    private val photoAdapter = JunkItemAdapter()
    private val thumbnailAdapter = JunkItemAdapter()

    val viewModel: MediaViewModel by lazy {
        ViewModelProvider(this, MediaViewModel.MediaViewModelFactory(GalleryRepository())).get(MediaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryBinding(layoutInflater.inflate(LayoutIds.cleanupx_activity_gallery, null))
        setContentView(binding.root)
        binding.closeButton.setOnClickListener(CloseClickListener2(this))
        binding.titleText.setOnClickListener(ShowSheetClickListener(this))

        photoAdapter.register(PageRecord::class.java, AdCardsBinding())
        thumbnailAdapter.register(PageRecord::class.java, AdCardsBinding().apply {
            onItemClickListener = ItemSelectListener2(this@SelectionManager)
        })
        // Both lists show one item per width, so one list's scroll moves the other by the same distance.
        with(binding.galleryList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = photoAdapter
            addOnScrollListener(ThumbnailScrollListener(this@SelectionManager, Ref.FloatRef().apply { element = 1f }, Ref.FloatRef()))
        }
        with(binding.thumbnailLayout.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = thumbnailAdapter
            addOnScrollListener(
                GalleryDragScrollListener(this@SelectionManager, Ref.IntRef(), Ref.FloatRef().apply { element = 1f }, Ref.FloatRef())
            )
        }

        viewModel.mediaData.observe(this, PhotoListObserver(this))
        viewModel.bucketData.observe(this) { buckets ->
            buckets.firstOrNull()?.let {
                pageKey = it.key
                contentType = it.contentType
                refresh()
            }
        }
        lifecycleScope.launch { LoadBucketsCoroutine(viewModel, this@SelectionManager).load() }
    }

    /** Loads the media of the bucket named by [pageKey] and [contentType]. */
    fun refresh() {
        val key = pageKey ?: return
        val type = contentType ?: return
        lifecycleScope.launch { LoadMediaCoroutine(viewModel, this@SelectionManager, key, 0, Int.MAX_VALUE, type).load() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) onRemove?.invoke()
    }

    /** The removal summary shows once something has gone to the bin. */
    fun refreshSummary() {
        binding.summaryText.visibility = if (pages.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getState(): GalleryState = state

    /** Shows the photo at [position] in both lists. */
    fun setSelectedPosition(position: Int) {
        state.selectedPosition = position
        binding.galleryList.scrollToPosition(position)
        binding.thumbnailLayout.recyclerView.scrollToPosition(position)
    }

    companion object {
        /** Moves [item] to the recycle bin; [RemoveStatusHandler] brings the page after the outcome. */
        fun applySelection(gallery: SelectionManager, item: PageRecord) {
            SerialJobQueue().enqueue(MediaRemover(Job.Holder(item), gallery, RemoveStatusHandler(gallery, item)))
        }

        fun getBinding(gallery: SelectionManager): GalleryBinding = gallery.binding

        fun photoAdapter(gallery: SelectionManager): JunkItemAdapter = gallery.photoAdapter

        fun thumbnailAdapter(gallery: SelectionManager): JunkItemAdapter = gallery.thumbnailAdapter

        fun thumbnailBinding(gallery: SelectionManager): GalleryBinding.ThumbnailLayout = gallery.binding.thumbnailLayout

        /** After the list changed: the selection stays on a photo that is there. */
        fun refreshState(gallery: SelectionManager) {
            val state = gallery.state
            state.selectedPosition = state.selectedPosition.coerceAtMost(gallery.items.size - 1).coerceAtLeast(0)
        }

        /** Where the photo list has come to rest; the selection while none is fully in view. */
        fun scrollState(gallery: SelectionManager): ScrollState {
            val shown = (gallery.binding.galleryList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            return ScrollState(if (shown >= 0) shown else gallery.state.selectedPosition)
        }

        /** Brings the thumbnail strip to the photo at [index] and selects it. */
        fun syncThumbnails(gallery: SelectionManager, index: Int) {
            gallery.state.selectedPosition = index
            gallery.binding.thumbnailLayout.recyclerView.scrollToPosition(index)
        }
    }
}

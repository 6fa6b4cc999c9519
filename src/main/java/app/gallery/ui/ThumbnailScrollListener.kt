/*
 * Turns horizontal scrolling into scrollBy calls on the thumbnail list while the user drags it,
 * and at rest syncs thumbnails to the position from scrollState. The two FloatRefs are shared:
 * scale converts dx, and scrollFraction carries the leftover fraction between callbacks.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import app.web.title.SelectionManager

class ThumbnailScrollListener(
        val gallery: SelectionManager,
        val scale: Ref.FloatRef,
        val scrollFraction: Ref.FloatRef
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Marks the thumbnail list as the drag source so onScrolled below and the idle check
            // act only for this drag.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                gallery.dragState = SelectionManager.GalleryDrag.THUMBNAIL
            }
            // Sync happens only when a thumbnail drag ends, not when scrolling came from
            // elsewhere.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                gallery.dragState == SelectionManager.GalleryDrag.THUMBNAIL) {
                val state = SelectionManager.scrollState(gallery)
                val targetIndex = state.position
                SelectionManager.syncThumbnails(gallery, targetIndex)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (gallery.dragState == SelectionManager.GalleryDrag.THUMBNAIL) {
                // keep the sub-pixel remainder for the next scroll step
                val scrollAmount = dx * scale.element + scrollFraction.element
                val wholeNumber = scrollAmount.toInt()
                scrollFraction.element = scrollAmount - wholeNumber

                SelectionManager.thumbnailBinding(gallery).recyclerView.scrollBy(wholeNumber, 0)
            }
        }
    }

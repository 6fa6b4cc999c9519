/*
 * Turns horizontal scrolling of the gallery list, once a drag has begun, into extra scrollBy steps
 * on the holder's list. The gathered distance, the threshold and the carried fraction live in
 * shared Ref holders, so whoever created them sees the same values.
 */
package app.gallery.ui

import androidx.recyclerview.widget.RecyclerView
import app.web.title.SelectionManager
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 处理拖动过程中自动滚动画廊列表的监听器。
 */
class GalleryDragScrollListener(private val holder:SelectionManager,
                                private val scrolledDistance:Ref.IntRef,
                                private val snapOffset:Ref.FloatRef,
                                private val scrollFactor:Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the start of a drag sets PREVIEW, and nothing in this listener resets it.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            holder.dragState = SelectionManager.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (holder.dragState == SelectionManager.GalleryDrag.PREVIEW) {
            scrolledDistance.element += dx
            if (abs(scrolledDistance.element) > snapOffset.element) {
                // With 30 px gathered, snapOffset 20 and a carry of 0.3, 30/20+0.3 gives 1.8, so
                // the offset is 1 and 0.8 is kept as the next carry.
                val offset = (scrolledDistance.element / snapOffset.element + scrollFactor.element).toInt()
                scrollFactor.element = (scrolledDistance.element / snapOffset.element + scrollFactor.element) - offset.toFloat()
                holder.binding.galleryList.scrollBy(offset, 0)
                scrolledDistance.element = 0
            }
        }
    }
}

/*
 * Moves, tilts and shrinks a card as the user drags it, through ItemTouchHelper calling
 * onChildDraw on each frame. Once the swipe passes the threshold, onSwiped resets the view and
 * reports through the two constructor callbacks.
 */
package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(
    private val onSwiped: (Int) -> Unit,
    private val onCleared: () -> Unit
) : ItemTouchHelper.Callback() {

    /**
     * 空闲状态允许上滑，滑动状态允许上、左、右滑，不支持拖拽
     * */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.UP) or
            makeFlag(
                ItemTouchHelper.ACTION_STATE_SWIPE,
                ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            )
    }
    
    /**
     * Dragging is never accepted, so items keep their order.
     */
    override fun onMove(
        recyclerView: RecyclerView, 
        viewHolder: RecyclerView.ViewHolder, 
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * Returning 0 stops auto-scroll while a card is held past the list edge.
     */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int = 0

    /**
     * A card counts as swiped after moving 20% of its size, e.g. 100 px of a 500 px card.
     */
    override fun getSwipeThreshold(
        viewHolder: RecyclerView.ViewHolder
    ): Float = 0.2f

    /**
     * 手势移动
     * */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // 卡片跟随手势移动，并设置卡片旋转的角度
        viewHolder.itemView.apply {
            val dx = abs(dY)
            translationX = dX
            translationY = dY
            // dY = -240 gives dx = 240 and a 10 degree tilt.
            rotation = dx / 24
            // 垂直位移较小时，卡片随位移逐渐缩小
            if (dx < 500) {
                // dY = 300 gives scale 0.7; from 500 on, the last scale set is kept.
                val scale = (1000 - dx) / 1000f
                viewHolder.itemView.scaleX = scale
                viewHolder.itemView.scaleY = scale
            }

        }
    }

    /**
     * 卡片滑出后复位卡片并回调
     * */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder, 
        direction: Int
    ) {
        // Every transform from onChildDraw is undone here, since the view may be rebound to
        // another item.
        viewHolder.itemView.apply {
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        onCleared()
        onSwiped(viewHolder.adapterPosition)
    }
}

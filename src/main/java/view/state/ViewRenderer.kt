/*
 * Describes how an item's view is built, sized, padded and spanned.
 */
package view.state

import android.view.LayoutInflater
import android.view.View

interface ViewRenderer {
    /** 适配器视图 */
    public fun createView(inflater: LayoutInflater): View

    public fun getWidth(): Int

    /** 视图固定高度 */
    public fun getHeight(): Int

    /** 视图内边距 */
    public fun getPadding(): Int

    /** 视图跨度 */
    public fun getSpanCount(): Int
}

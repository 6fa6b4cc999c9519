/*
 * Base holder for feed rows that keeps the bound item; item and boundItem read and write one
 * shared field.
 */
package app.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var item: Any? = null

    /** The ad row's name for [item]. */
    var boundItem: Any?
        get() = item
        set(value) {
            item = value
        }
}

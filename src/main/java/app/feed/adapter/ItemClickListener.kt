/*
 * Contract through which a feed row reports a click with its item and view.
 */
package app.feed.adapter

import android.view.View
import app.chat.sync.ListItem as ItemView

interface ItemClickListener {

    fun onItemClick(item: ItemView, view: View)

}

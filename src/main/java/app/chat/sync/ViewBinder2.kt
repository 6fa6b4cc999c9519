package app.chat.sync

import android.view.View

/** Hears a click on a feed item's view. */
interface ViewBinder2 {
    fun onViewBound(item: ListItem, view: View?)
}

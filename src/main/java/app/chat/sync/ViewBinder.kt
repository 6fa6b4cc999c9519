package app.chat.sync

import android.view.View

/** Base for binders that set up a view; subclasses implement [bind]. */
sealed class ViewBinder() {
    /** Binds the given root view. */
    abstract fun bind(root: View)
}

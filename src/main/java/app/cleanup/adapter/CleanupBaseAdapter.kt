package app.cleanup.adapter

import android.view.View

/** The listeners that the cleanup lists hand their items' actions to. */
abstract class CleanupBaseAdapter {
    interface CleanupItemListeners {
        interface ItemClickListener {
            fun onItemAction(view: View, position: Int, item: Any)
        }
    }
}

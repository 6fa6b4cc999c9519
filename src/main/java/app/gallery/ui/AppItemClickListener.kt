/*
 * Opens a video dialog for the clicked entry, using the file path stored at the clicked position
 * in the activity's item list.
 */
package app.gallery.ui

import android.view.View
import codec.strings.StringDecoder as ByteDecoder
import app.cleanup.adapter.CleanupBaseAdapter.CleanupItemListeners
import app.cleanup.dialog.CleanupVideoDialog
import app.gallery.data.RecycledFile as PreviewItem
import app.gallery.preview.PreviewActivity

class AppItemClickListener(private val activity: PreviewActivity) : CleanupItemListeners.ItemClickListener {

    override fun onItemAction(
        view: View,
        position: Int,
        item: Any
    ) {
        val it = item as PreviewItem
        var path = activity.items[position].path
        // The path must be non-null, because the !! throws a NullPointerException before any
        // dialog is created or shown.
        CleanupVideoDialog.Companion.newInstance(path!!)
            .show(
                activity.supportFragmentManager,
                ByteDecoder.decode(byteArrayOf(), 148)
            )
    }
}

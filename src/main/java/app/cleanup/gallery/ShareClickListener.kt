/*
 * Builds a send intent for the preview's current item and opens the system chooser over it.
 */
package app.cleanup.gallery

import android.content.Intent
import android.view.View
import app.gallery.preview.PreviewActivity
import app.ui.util.toContentUri
import java.io.File

/** Shares the file the preview shows through the system's share sheet. */
class ShareClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An index outside the item list, or an item with no path, ends the click with nothing
        // sent.
        val item = activity.items.getOrNull(activity.currentIndex) ?: return
        val path = item.path ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType(if (item.isVideo()) "video/*" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, File(path).toContentUri())
        activity.startActivity(Intent.createChooser(send, null))
    }
}

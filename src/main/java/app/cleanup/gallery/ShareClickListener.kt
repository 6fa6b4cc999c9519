package app.cleanup.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import app.gallery.preview.PreviewActivity
import java.io.File

/** Shares the file the preview shows through the system's share sheet. */
class ShareClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = activity.items.getOrNull(activity.currentIndex) ?: return
        val path = item.path ?: return
        val send = Intent(Intent.ACTION_SEND)
            .setType(if (item.isVideo()) "video/*" else "image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
        activity.startActivity(Intent.createChooser(send, null))
    }
}

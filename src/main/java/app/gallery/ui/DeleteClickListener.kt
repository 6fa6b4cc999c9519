/*
 * On click, asks the preview screen for a confirmation dialog whose confirm action removes the
 * shown item through the job manager.
 */
package app.gallery.ui

import android.view.View
import app.gallery.job.JobManager
import app.gallery.preview.PreviewActivity

class DeleteClickListener(val activity : PreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is looked up when confirm runs, not at click time; the cancel action is empty.
        activity.showActionDialog(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 48),{JobManager.instance.removeItem(activity.items[activity.currentIndex])},{})
    }
}

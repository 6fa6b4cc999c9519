package app.cleanup.dialog

import android.view.View
import app.gallery.job.SerialJobQueue
import app.gallery.job.recycled.CompletelyDeleteJob
import app.gallery.job.recycled.ItemHolder
import app.gallery.job.Job.Holder as DeleteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handler for onClick events, used in RecycledConfirmDialog.
 */
internal class ConfirmEmptyClickListener(
    private val dialog: RecycledConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        GlobalScope.launch(Dispatchers.IO) {
            for (item in dialog.items) {
                val serialQueue = SerialJobQueue()
                serialQueue.enqueue(CompletelyDeleteJob(DeleteRequest(ItemHolder(item).item)))
            }

            // Back on the main thread to notify the listener and close the dialog
            withContext(Dispatchers.Main) {
                dialog.listener?.delete()
                dialog.dismiss()
            }
        }
    }
}

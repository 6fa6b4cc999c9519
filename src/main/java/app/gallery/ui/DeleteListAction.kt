/*
 * Confirm listener that hands the captured list to JobManager.updateItems with true, then posts
 * Flag(true) on the default EventBus; cancel does nothing.
 */
package app.gallery.ui

import app.gallery.data.RecycledFile
import app.cleanup.dialog.RecycledConfirmDialog
import app.gallery.job.JobManager
import app.gallery.state.Flag

class DeleteListAction(val items: List<RecycledFile>) :
        RecycledConfirmDialog.ConfirmListener {

        override fun delete() {
            JobManager.instance.updateItems(items, true)
            org.greenrobot.eventbus.EventBus.getDefault().post(Flag(true))
        }

        override fun cancel() {

        }
    }

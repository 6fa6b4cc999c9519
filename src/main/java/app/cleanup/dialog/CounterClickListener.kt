/*
 * On each click, adds one to the guide dialog's current step and stores the new value through
 * KvStore.
 */
package app.cleanup.dialog

import android.view.View
import app.storage.KvStore

class CounterClickListener(
    private val holder: AlbumGuideDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val delay = holder.currentStep + 1
        holder.currentStep = delay
        KvStore.getValue().putValue(holder.currentStep)
    }

}

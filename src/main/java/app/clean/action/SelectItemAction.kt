/*
 * Checkbox callback that keeps the clean model's selected total and selected batch list in step
 * with one item's check state, then posts the updated interval.
 */
package app.clean.action

import com.cleaner.tencent.viewmodel.TxCleanViewModel as CleanModel
import app.net.model.Batch
import com.vellafen.module.tx.TxCleanFragment

class SelectItemAction(private val fragment: TxCleanFragment) : (Boolean, Batch) -> Unit {

    override fun invoke(isChecked: Boolean, b: Batch) {
        val model = fragment.mModel as CleanModel
        // Keep the selected total and the selected list in step with the check state
        if (isChecked) {
            model.interval.done += b.timestamp
            // Removing the batch before adding it keeps it from being listed twice when it is
            // checked again.
            if (model.interval.batches?.contains(b) == true) {
                model.interval.batches?.remove(b)
            }
            model.interval.batches?.add(b)
        } else {
            // The timestamp is subtracted even when the batch is not in the list; for example,
            // done 8 minus 5 gives 3.
            model.interval.done -= b.timestamp
            if (model.interval.batches?.contains(b) == true) {
                model.interval.batches?.remove(b)
            }
        }
        model.intervalLiveData.postValue(model.interval)
    }
}

/*
 * Callback that takes a fresh batch list and rebuilds the clean model's interval so every batch
 * counts as both present and selected, then posts the interval to its observers.
 */
package app.clean.action

import com.cleaner.tencent.viewmodel.TxCleanViewModel as CleanModel
import app.net.model.Batch

class ListUpdateAction(private val owner: CleanListObserver<*>) : (ArrayList<Batch>) -> Unit {

    override fun invoke(p1: ArrayList<Batch>) {
        val fragment = owner.fragment
        val model = fragment.mModel as CleanModel
        // Rebuild the totals and the selection from the new list
        model.interval.batches = mutableListOf()
        model.interval.done = 0L
        model.interval.total = 0L
        // Each batch adds its timestamp to both total and done, so all start selected; for
        // example, timestamps 3 and 5 give total 8 and done 8.
        p1.forEach {
            model.interval.total += it.timestamp
            model.interval.done += it.timestamp
        }
        model.interval.batches?.clear()
        model.interval.batches?.addAll(p1)
        model.intervalLiveData.postValue(model.interval)
    }
}

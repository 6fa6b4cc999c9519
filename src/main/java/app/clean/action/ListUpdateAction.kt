package app.clean.action

import app.home.menu.config.CleanModel
import app.net.model.Batch

class ListUpdateAction(private val owner: CleanListObserver) : (ArrayList<Batch>) -> Unit {

    override fun invoke(p1: ArrayList<Batch>) {
        val fragment = owner.fragment
        val model = fragment.mModel as CleanModel
        // Rebuild the totals and the selection from the new list
        model.interval.batches = mutableListOf()
        model.interval.start = 0L
        model.interval.end = 0L
        p1.forEach {
            model.interval.end += it.timestamp
            model.interval.start += it.timestamp
        }
        model.interval.batches?.clear()
        model.interval.batches?.addAll(p1)
        model.intervalLiveData.postValue(model.interval)
    }
}

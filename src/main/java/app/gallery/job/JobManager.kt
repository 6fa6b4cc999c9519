/*
 * Holds one shared observable list of recycled files, rebuilding a new list on every change and
 * publishing it through the live data.
 */
package app.gallery.job

import app.gallery.data.RecycledFile
import common.livedata.CashLiveData

class JobManager {
    val items: CashLiveData<List<RecycledFile>> = CashLiveData()

    /**
     * Copies the current list, then removes the given items or appends only those not already
     * present, so adding [a, b] to [b, c] gives [b, c, a].
     */
    fun updateItems(items: List<RecycledFile>, remove: Boolean) {
        val temp = mutableListOf<RecycledFile>()
        this.items.currentValue()?.let {
            temp.addAll(it)
        }
        if (remove) {
            temp.removeAll(items)
        } else {
            items.forEach {
                if (!temp.contains(it)) {
                    temp.add(it)
                }
            }
        }
        this.items.updateValue(temp)
    }

    fun removeItem(item: RecycledFile) {
        val temp = mutableListOf<RecycledFile>()
        this.items.currentValue()?.let {
            temp.addAll(it)
        }
        if (temp.contains(item)) {
            temp.remove(item)
        }
        this.items.updateValue(temp)
    }

    companion object {
        val instance: JobManager by lazy(LazyThreadSafetyMode.NONE) { JobManager() }
    }
}

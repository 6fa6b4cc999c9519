/*
 * Consumer that appends each PermissionRecord it receives to the shared results list, in arrival
 * order.
 */
package app.cache.scan.task

import android.content.Context
import app.permission2.PermissionRecord
import io.reactivex.rxjava3.functions.Consumer

class ResultCollector(
    task: BaseScanTask,
    context: Context,
    val groups: Map<*, *>,
    val results: MutableList<PermissionRecord>
) : Consumer<PermissionRecord> {
    override fun accept(item: PermissionRecord) {
        results.add(item)
    }
}

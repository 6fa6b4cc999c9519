/*
 * Adds each received byte count to totals.modifiedTime, so receiving 100 and then 50 adds 150.
 */
package app.cache.scan.task

import app.permission2.PermissionRecord
import io.reactivex.rxjava3.functions.Consumer

class SizeAccumulator(val totals: PermissionRecord) : Consumer<Long> {
    override fun accept(bytes: Long) {
        totals.modifiedTime += bytes
    }
}

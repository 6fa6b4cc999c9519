/*
 * Orders items by descending usageTime because item2 is compared against item1; non-ScanItem
 * arguments throw ClassCastException.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem
import java.util.Comparator

class ItemNameReverseComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        return compareValues(
            (item2 as ScanItem).usageTime,
            (item1 as ScanItem).usageTime
        )
    }
}

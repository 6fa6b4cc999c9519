/*
 * Orders items by ascending lastUpdateTime; both arguments are cast to ScanItem, so any other type
 * throws ClassCastException.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem
import java.util.Comparator

class AppLabelComparator<T> : Comparator<T> {

    override fun compare(item1: T, item2: T): Int = compareValues(
        (item1 as ScanItem).lastUpdateTime,
        (item2 as ScanItem).lastUpdateTime
    )


}

/*
 * Orders scan items by fileSize in ascending order, so sorting with it puts the smallest first.
 */
package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem
import java.util.Comparator

class ItemKeyComparator<T> : Comparator<ScanItem> {
    override fun compare(o1: ScanItem, o2: ScanItem): Int {
        return compareValues(o1.fileSize, o2.fileSize)
    }
}

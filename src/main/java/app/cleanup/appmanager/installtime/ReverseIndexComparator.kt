package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem

class ReverseIndexComparator : Comparator<ScanItem> {
    // Arguments are swapped so the latest update time comes first.
    override fun compare(p0: ScanItem, p1: ScanItem): Int {
        return p1.lastUpdateTime.compareTo(p0.lastUpdateTime)
    }
}

package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem

class ReverseValueComparator : Comparator<ScanItem> {
    // Arguments are swapped so the largest file size comes first.
    override fun compare(p0: ScanItem, p1: ScanItem): Int {
        return p1.fileSize.compareTo(p0.fileSize)
    }
}

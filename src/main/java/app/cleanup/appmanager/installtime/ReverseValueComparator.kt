package app.cleanup.appmanager.installtime

import app.cleanup.scan.model.ScanItem

class ReverseValueComparator : Comparator<ScanItem> {
    // Arguments are swapped so the largest file size comes first.
    override fun compare(p0: ScanItem, p1: ScanItem): Int {
        return o00o00.oooO0oO.oooO0oO.ooOooOO0.oooO0oO.oOO0000O(p1.fileSize, p0.fileSize)
    }
}

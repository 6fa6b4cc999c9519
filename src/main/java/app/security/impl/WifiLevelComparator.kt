/*
 * Sorts scan results strongest first by comparing the second level against the first, so -40
 * precedes -70.
 */
package app.security.impl

import android.net.wifi.ScanResult

class WifiLevelComparator : Comparator<ScanResult> {
    override fun compare(scanResult: ScanResult, scanResult2: ScanResult): Int {
        return scanResult2.level.compareTo(scanResult.level)
    }
}

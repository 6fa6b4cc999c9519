/*
 * Orders networks with secured ones first, then by descending signal strength within each group.
 */
package app.wifi.data

import app.network.receiver.WifiInfo

object WifiInfoComparator : Comparator<WifiInfo> {
    override fun compare(o1: WifiInfo, o2: WifiInfo): Int {
        return when {
            o1.secured && !o2.secured -> -1
            o2.secured && !o1.secured -> 1
            else -> o2.rssi.compareTo(o1.rssi)
        }
    }
}

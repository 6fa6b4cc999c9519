/*
 * Pushes a new Wi-Fi list into the fragment's adapter after a delay that depends on the time since
 * the last update, setting the adapter on the RecyclerView when needed.
 */
package app.wifi.ui.list

import com.shield.reflect.runtime.HiddenCall
import app.network.receiver.WifiInfo
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay

class WifiListAdapterUpdater(
    private val wifiList: List<WifiInfo>,
    private val fragment: WifiListFragment,
) {
    suspend fun update() {
        val now = System.currentTimeMillis()
        // If 500 ms or more has passed since the last update, this waits 500 ms. A newer update
        // gets delay(0); for example, a last update 200 ms ago means no wait.
        if(now - fragment.lastUpdateTime >= 500) {
            delay(500)
        } else {
            delay(0)
        }

        // When HiddenCall returns null for the recycler view, the fragment's adapter is assigned
        // before the data is set.
        if(HiddenCall.call(byteArrayOf(), 235, fragment.listBinding.recyclerView) == null) {
            fragment.listBinding.recyclerView.adapter = fragment.adapter
        }
        fragment.adapter.setData(wifiList)
        fragment.adapter.notifyDataSetChanged()
        // The stored time is taken before the delay, so the next call measures from the start of
        // this one.
        fragment.lastUpdateTime = now
    }
}

package app.wifi.detail

import app.network.receiver.WifiInfo
import ooOoOo00.oo0o0O0O.oooO0oO
import com.alibaba.android.arouter.facade.Postcard

/** Puts [wifi] into the detail page's route under the key that page reads its argument by. */
class DetailArgsCallback(private val wifi: WifiInfo) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(oooO0oO.ooOooO(byteArrayOf(), 67), wifi)
    }
}

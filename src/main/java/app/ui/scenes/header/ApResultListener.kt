/*
 * Turns an activity result into a loading state on the host view model. A null result only logs an
 * error; any other result posts Success(true) or Success(false) to loadingLiveData, depending on
 * its code.
 */
package app.ui.scenes.header

import com.base.lib.core.arch.livedata.DataResult.Success as Event
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult

class ApResultListener(val host: WifiApViewModel) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult?
        if (result == null) {
            host.getLogger().error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 157))
        } else {
            // -1 is Activity.RESULT_OK. Any other code, such as 0 for a cancel, is logged followed
            // by ')' and posts false.
            if (result.resultCode == -1) {
                host.getLogger().info(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 209))
                host.loadingLiveData.setValue(Event(true))
            } else {
                host.getLogger().error(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 251) + result.resultCode + ')')
                host.loadingLiveData.setValue(Event(false))
            }
        }
    }
}

/*
 * Opens a fixed component through the header fragment and reports whether the launch succeeded.
 */
package app.ui.scenes.header

import android.content.Context
import android.content.Intent

class ApSettingsStarter(val activity: HeaderFragment) : HeaderFragment.Holder {
    override fun startActivity(context: Context): Boolean {
        val intent = Intent()
        intent.setClassName(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 128), o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 210))
        // Any exception from startActivity, such as no matching activity, yields false instead of
        // crashing.
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}

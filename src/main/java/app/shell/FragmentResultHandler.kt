/*
 * Handles the result of a runtime permission request: each emitted value is cast to an
 * RxPermissions Permission, one SettingsStore entry is saved for the branch taken, and the
 * callback reports whether access was granted. Only a denial without a rationale also shows a
 * PermissionDialogFragment on the activity's fragment manager.
 */
package app.shell

import androidx.fragment.app.FragmentActivity
import app.storage2.SettingsStore
import app.graphics.path.PermissionDialogFragment
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class FragmentResultHandler<T>(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity
) : Consumer<Any> {

    override fun accept(result: Any) {
        // Any value other than a Permission makes this cast throw ClassCastException.
        val state = result as Permission
        when {
            state.granted -> {
                SettingsStore.saveEntry(
                    StringDecoder.decode(byteArrayOf(), 184),
                    StringDecoder.decode(byteArrayOf(), 224)
                )
                callback.invoke(true)
            }
            // Reached only when not granted, because the first matching branch wins.
            state.shouldShowRequestPermissionRationale -> {
                SettingsStore.saveEntry(
                    StringDecoder.decode(byteArrayOf(), 29),
                    StringDecoder.decode(byteArrayOf(), 48)
                )
                callback.invoke(false)
            }
            else -> {
                // Here the callback runs before the entry is saved and the dialog is shown.
                callback.invoke(false)
                SettingsStore.saveEntry(
                    TextDecoder.decode(byteArrayOf(), 5),
                    StringDecoder.decode(byteArrayOf(), 79)
                )

                PermissionDialogFragment.newInstance(
                    TextDecoder.decode(byteArrayOf(), 254),
                    StringDecoder.decode(byteArrayOf(), 236)
                ).show(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 138), activity.toString())
            }
        }
    }
}

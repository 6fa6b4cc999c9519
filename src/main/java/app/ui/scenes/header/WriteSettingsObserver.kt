/*
 * Resumes a suspended caller with a boolean data result: on success it uses the delivered flag,
 * or, if that is false, whether the app may write system settings; an error logs a decoded message
 * and resumes with false, while loading leaves the caller suspended.
 */
package app.ui.scenes.header

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import app.base.di.AppComponentHolder
import com.base.lib.core.arch.livedata.DataResult as Holder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import codec.strings.StringDecoder

class WriteSettingsObserver<T>(val owner: WifiApListOwner,
                               val continuation: Continuation<Boolean>) : Observer<T> {
    override fun onChanged(it: T) {
        val value = it as Holder<Boolean>
        when (value) {
            is Holder.Loading -> {
            }
            is Holder.Success -> {
                var write = value.value
                // A false result is rechecked against the current permission state.
                if (!write) {
                    // resolves the fragment's view model before the permission check
                    owner.fragment.getViewModel()
                    // Settings.System.canWrite exists only from API 23, so older versions count as
                    // allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        write = Settings.System.canWrite(AppComponentHolder.baseAppComponent.context)
                    } else {
                        write = true
                    }
                }
                continuation.resume(write)
            }
            is Holder.Error -> {
                owner.fragment.getViewModel().logger.logError(StringDecoder.decode(byteArrayOf(), 158))
                continuation.resume(false)
            }
        }
    }

}

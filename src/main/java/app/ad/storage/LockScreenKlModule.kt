/*
 * Routed lock screen module whose init installs a subscription factory as the fragment request
 * source. Its on/off switch is stored in the settings store under one key, and isEnabled falls
 * back to LockScreenManager.isEnabled while nothing is stored.
 */
package app.ad.storage

import Api.core.store.prefs.SettingsStore
import android.content.Context
import app.navigation.Startable
import app.route.fragment.FragmentRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class LockScreenKlModule : KL {

    override fun init(application: Context?) {
        // A null context, or one with no application context, leaves the request source unchanged.
        application?.applicationContext?.let {
            FragmentRequest.requests = SubscriptionFactory()
        }
    }

    override fun isEnabled(): Boolean = SettingsStore.getBoolean(xorDecode(byteArrayOf(), 45), LockScreenManager.isEnabled)

    override fun saveSwitch(b: Boolean) {
        SettingsStore.putBoolean(
            xorDecode(byteArrayOf(), 45),
            b
        )
    }

    /**
     * The watcher is built on the first call, and later calls return that same instance.
     */
    override fun watcher(): Startable = LockScreenManager.watcherLazy.value
}

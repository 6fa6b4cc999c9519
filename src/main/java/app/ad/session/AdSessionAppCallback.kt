package app.ad.session

import ad.loader.core.AdLoader
import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * The ad module's start: gives the loader facade its back end before any screen asks for an ad, the way the
 * module's init hands the SDK holder its implementation in attachBaseContext.
 */
class AdSessionAppCallback : IAppCallback {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun attachBaseContext(application: Application, base: Context) {
        AdLoader.instance.value = AdSessionHandler()
    }

    override fun onCreate(application: Application) {
    }
}

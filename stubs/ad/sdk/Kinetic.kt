// Stands in for the vimedia SDK's start-up entry (Kinetic): no SDK is here, so starting it does nothing and no
// configuration result ever comes back from it.
package ad.sdk

import android.app.Application
import android.content.Context

object Kinetic {
    @JvmStatic
    fun attachBaseContext(application: Application, base: Context) {
    }

    @JvmStatic
    fun init(application: Application) {
    }
}

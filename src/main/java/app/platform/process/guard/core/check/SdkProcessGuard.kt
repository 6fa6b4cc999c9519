package app.platform.process.guard.core.check

import android.app.Application
import android.os.Build

/** The module works in the app's main process only. */
object SdkProcessGuard {

    @JvmStatic
    fun accept(application: Application): Boolean =
        Build.VERSION.SDK_INT < 28 || Application.getProcessName() == application.packageName
}

package app.device.core.util.check

import android.os.Build

// Android 8.0/8.1 show a "running in the background" notice for a lasting foreground notification.
fun needsForegroundWorkaround(): Boolean =
    Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1

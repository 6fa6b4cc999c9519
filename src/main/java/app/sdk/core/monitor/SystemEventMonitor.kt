package app.sdk.core.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import app.wallpaper.route.core.ReceiverHolder

/** The system-event receiver (home key, gesture setting) registered once for the whole module. */
class SystemEventMonitor {

    @JvmField
    var listeners: ArrayList<ReceiverHolder>? = null

    @JvmField
    var registered = false

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // what the module does on the home key is not shown by its callers
        override fun onReceive(context: Context?, intent: Intent?) {}
    }

    @JvmField
    val gestureObserver: ContentObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {}
    }

    object Holder {
        @JvmField
        val instance = SystemEventMonitor()
    }

    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }
}

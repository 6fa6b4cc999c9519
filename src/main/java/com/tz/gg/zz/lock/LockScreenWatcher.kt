/*
 * start registers one receiver on the application context for screen-on, screen-off and
 * user-present broadcasts, and each broadcast is passed unchanged to every listener in
 * LockScreenManager.listeners, in their order.
 */
package com.tz.gg.zz.lock

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.ad.storage.LockScreenManager
import app.navigation.Startable

/** Watches the screen going on and off and hands each change to the lock screen's listeners. */
class LockScreenWatcher(private val application: Application) : Startable {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The listeners are read at each broadcast, so ones added after start still hear later
            // changes.
            LockScreenManager.listeners.forEach { it.onReceive(context, intent) }
        }
    }

    override fun start() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        application.registerReceiver(receiver, filter)
    }
}

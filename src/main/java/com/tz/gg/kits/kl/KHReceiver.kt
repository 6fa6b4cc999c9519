/*
 * Registers with LocalBroadcastManager when the observed owner is created and unregisters when it
 * is destroyed. Registration therefore follows the owner's lifecycle once observeLifecycle has
 * been called.
 */
package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the local "KH" broadcast that asks the out-of-app pages to close, and hands its target on to
 * [listener] while the owner that it observes is alive.
 */
class KHReceiver(private val tag: String, private val listener: MessageListener) : BroadcastReceiver(),
    DefaultLifecycleObserver {

    /**
     * Without a tag, a broadcast that lacks the target extra passes the empty tag to the listener.
     */
    constructor(listener: MessageListener) : this("", listener)

    interface MessageListener {
        fun onMessage(target: String)
    }

    fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Only an owner that is itself a Context registers; any other owner, such as a fragment,
        // leaves the receiver unregistered.
        val context = (owner as? Context) ?: return
        LocalBroadcastManager.getInstance(context).registerReceiver(this, IntentFilter(ACTION))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val context = (owner as? Context) ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Falls back to tag when the intent carries no target extra.
        listener.onMessage(intent.getStringExtra(EXTRA_TARGET) ?: tag)
    }

    companion object {
        const val ACTION = "com.tz.gg.kits.kl.KH"
        const val EXTRA_TARGET = "target"
    }
}

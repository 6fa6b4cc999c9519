/*
 * Fans out Activity lifecycle events: one shared, lazily created tracker writes a debug log line
 * for each event and then forwards it to every registered listener in the order they were added.
 * Listeners join through registerCallbacks and are kept for the life of the tracker. Events arrive
 * only once the tracker is registered with the Application as its lifecycle callbacks.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crash.LogHelper
import codec.strings.StringDecoder as StringCodec
import codec.strings.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Unsynchronized list with no removal; a listener added twice gets each event twice, and
     * adding one from inside a forwarded callback changes the list mid-loop, which makes its
     * iterator throw ConcurrentModificationException.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    companion object {
        // The default lazy is synchronized, so the first getInstance call creates the shared
        // tracker exactly once; the public constructor can still make separate trackers with their
        // own lists.
        @get:JvmName("instanceRef") private val instance by lazy { ActivityTracker() }

        // Runs once, when the companion is first initialized, before getInstance can return; the
        // decoded result is discarded.
        init {
            StringCodec.decode(byteArrayOf(), 98)
        }

        fun getInstance(): ActivityTracker = instance
    }
    /**
     * savedInstanceState is passed through unchanged, so listeners see null on a fresh creation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogHelper.logDebug(StringCodec.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 55) + activity)
        for (item in callbacks) {
            item.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 13) + activity)
        for (item in callbacks) {
            item.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 214) + activity)
        for (item in callbacks) {
            item.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogHelper.logDebug(StringCodec.decode(byteArrayOf(), 175), StringCodec.decode(byteArrayOf(), 172) + activity)
        for (item in callbacks) {
            item.onActivityResumed(activity)
        }
    }

    /**
     * Listeners receive the same outState Bundle, so whatever they put into it becomes part of the
     * saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 178), StringDecoder.decode(byteArrayOf(), 12) + activity)
        for (item in callbacks) {
            item.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        LogHelper.logDebug(StringCodec.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 162) + activity)
        for (item in callbacks) {
            item.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        LogHelper.logDebug(StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 61) + activity)
        for (item in callbacks) {
            item.onActivityStopped(activity)
        }
    }

    fun registerCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }
}

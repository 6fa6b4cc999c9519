package app.lifecycle.recents

import android.app.Activity
import java.lang.ref.WeakReference

/** The activities opened since start, newest last, held weakly. */
object ActivitiesKt {

    private val recents = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun attach(activity: Activity) {
        synchronized(recents) {
            recents.removeAll { it.get() == null || it.get() === activity }
            recents.add(WeakReference(activity))
        }
    }
}

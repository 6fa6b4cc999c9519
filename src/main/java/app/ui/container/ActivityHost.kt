/*
 * Lets an ad session use an Activity: its content root acts as the parent view and holds the
 * Activity. It keeps one registered tag, which each register call replaces, and isRegistered
 * compares by equality. release removes every view from the content root.
 */
package app.ui.container

import ad.loader.core.session.AdHost
import android.app.Activity
import android.view.View
import android.view.ViewGroup

class ActivityHost(
    private val activity: Activity
) : AdHost {

    private var tag: Any? = null

    override fun getParent(): ViewGroup? {
        // This is null before any content is set, and then getParent returns null.
        val root = activity.findViewById<View>(android.R.id.content)
        return root as? ViewGroup
    }

    override fun getActivity(): Activity = activity

    override fun register(tag: Any) {
        this.tag = tag
    }

    override fun isRegistered(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun release() {
        getParent()?.removeAllViews()
    }
}

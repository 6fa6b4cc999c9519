/*
 * Finds an Activity or Context for ad views through an AdHost held by soft reference, and places a
 * view into that host's parent container. Every lookup goes through getHostView, so once
 * activityRef is unset or its referent is collected, both lookups return null and attachView
 * throws. getActivity and getContext each try the host's own activity first and only then use the
 * parent view's context.
 */
package app.ad.nativeview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ad.loader.core.session.AdHost
import app.sdk.ad.common.AdViewContainer
import codec.strings.StringDecoder as StringCodec
import java.lang.ref.SoftReference

class ActivityViewHost() : AdViewContainer {

    /**
     * Set from outside; because it is a SoftReference, the host may be collected under memory
     * pressure, after which every lookup here sees null.
     */
    @JvmField
    var activityRef: SoftReference<AdHost>? = null

    override fun getActivity(): Activity? {
        var host: AdHost? = getHostView()
        if (host != null) {
            val hostActivity = host.getActivity()
            if (hostActivity != null) {
                return hostActivity
            }
        }
        val parent = getHostView()?.getParent()
        val context = parent?.getContext() ?: return null
        // Only one ContextWrapper layer is unwrapped, so a wrapper whose base is another wrapper
        // yields null.
        return when (context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext as? Activity
            else -> null
        }
    }

    // Prefers the host's activity and falls back to the parent view's context.
    fun getContext(): Context? {
        val host = getHostView()
        if (host != null) {
            val activity = host.getActivity()
            if (activity != null) {
                return activity
            }
        }
        val hostView = getHostView()
        if (hostView != null) {
            val parent = hostView.getParent()
            if (parent != null) {
                // Unlike getActivity, this returns the parent's context as it is, even when it is
                // not an Activity.
                return parent.getContext()
            }
        }
        return null
    }

    fun getHostView(): AdHost? {
        return activityRef?.get()
    }

    // Replaces the parent's children with the given view.
    override fun attachView(view: View?, tag: String?) {
        if (view != null) {
            val host = getHostView()
            val viewParent = host?.getParent()
            if (viewParent != null) {
                val parentView = viewParent
                parentView.removeAllViews()
                parentView.addView(view)
                return
            }
            // Reached when the host is gone or has no parent; the message appends the tag and a
            // closing bracket.
            throw Exception(StringCodec.decode(byteArrayOf(), 60) + tag + "]")
        }
        throw Exception(StringCodec.decode(byteArrayOf(), 109) + tag + "]")
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            StringCodec.decode(byteArrayOf(), 167)
        }
    }
}

/*
 * Lets an ad session use a plain ViewGroup with no Activity. Like ActivityHost, it keeps one
 * registered tag that each register call replaces and checks it by equality. Unlike ActivityHost,
 * release keeps the children and makes each one currently present visible.
 */
package app.ui.container

import ad.loader.core.session.AdHost
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import codec.strings.StringDecoder

class ViewGroupHost(
    private val parent: ViewGroup
) : AdHost {

    private var tag: Any? = null

    override fun getParent(): ViewGroup = parent

    override fun getActivity(): Activity? = null

    override fun register(tag: Any) {
        this.tag = tag
    }

    override fun isRegistered(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun release() {
        val count = parent.childCount
        for (i in 0 until count) {
            parent.getChildAt(i).visibility = View.VISIBLE
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 233)
        }
    }
}

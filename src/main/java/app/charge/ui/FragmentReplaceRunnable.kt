/*
 * Replaces the host activity's whole content area (android.R.id.content) with a new
 * EmptyScreenFragment under custom enter and exit animations and a decoded tag; NewsStateObserver
 * posts it to run.
 */
package app.charge.ui

import ad.popup.view.EmptyScreenFragment
import app.chat.sync.R
import codec.strings.StringDecoder as KeyedStringDecoder
import base.ext.screen.HostActivity

class FragmentReplaceRunnable(private val activity: HostActivity) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_replace_in_anim, R.anim.fragment_replace_out_anim).replace(android.R.id.content, EmptyScreenFragment(), KeyedStringDecoder.decode(byteArrayOf(), 164)).commit()
    }
}

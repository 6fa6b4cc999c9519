/*
 * Opens an ad dialog from an AdTemplateRequest through ARouter. The request's id, its type as text
 * and, when present, its label go into a postcard. The routed result must be a BaseDialogFragment
 * (imported as AdConfig); if it is not, a debug line is logged and nothing is shown. Otherwise
 * that fragment is loaded into the activity's fragment manager, and the preload callback may open
 * a second dialog built by the AdDialog factory, with LogConsumer receiving its results.
 */
package ad.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.app.module.ad.template.AdTemplateRequest
import Api.base.dialog.BaseDialogFragment as AdConfig
import app.crash.LogHelper
import ad.dialog.AdDialog.Companion as DialogFactory
import ad.dialog.AdDialog.AdConfig as DialogOptions
import lib.core.flow.ext.preload

object AdNavigator {

    /**
     * Runs once, on first access to AdNavigator.
     */
    init {
        // decoded string is not kept
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 150)
    }

    fun navigate(activity: FragmentActivity, nav: AdTemplateRequest) {
        val postcard = ARouter.getInstance()
            .build(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 19))
            .withString(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 19), nav.id)
            .withString(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 146),
                nav.type.toString()
            )
        // The label extra is set only for a non-empty label, so an empty label leaves that key off
        // the postcard rather than storing "".
        if(nav.label.isNotEmpty()){
            postcard.withString(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 247),
                nav.label
            )
        }
        val result = postcard.navigation()
        // The as? cast gives null for any result that is not a BaseDialogFragment, including a
        // null navigation result, which sends control to the logging branch.
        val config = result as? AdConfig
        if(config == null){
            val s = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 215)
            // inline-encoded string, each byte chained by xor to the one before
            val bs = byteArrayOf()
            // Undoes the chaining from the last index down to 1, so each predecessor is still
            // encoded when it is XORed in. The first byte is then unmasked with its own fixed key.
            for (i1 in 42 downTo 1) {
                bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            }
            bs[0] = (211 xor bs[0].toInt()).toByte()
            LogHelper.d(s, String(bs, Charsets.UTF_8))
            return
        }
        val fm = activity.supportFragmentManager
        // A null tag is passed on as an empty string.
        config.load(fm, config.tag ?: "").preload {
            // The callback can run after the activity has gone, so a destroyed or finishing
            // activity gets no second dialog.
            if(activity.isDestroyed || activity.isFinishing){
                return@preload
            }
            val lifecycle = activity.lifecycle
            // Only a RESUMED activity gets the follow-up dialog; in any other state the callback
            // does nothing.
            if(lifecycle.currentState == Lifecycle.State.RESUMED){
                // inline-encoded string, each byte chained by xor to the one before
                val bs = byteArrayOf()
                for (i1 in 8 downTo 1) {
                    bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
                }
                bs[0] = (22 xor bs[0].toInt()).toByte()
                val s = String(bs, Charsets.UTF_8)
                // The decoded text and three flags go into DialogOptions, and LogConsumer receives
                // the dialog's results.
                val entry = DialogFactory.build(DialogOptions(s, true, false, false), LogConsumer)
                // The tag is a fixed prefix plus the same text, and the result of subscribe() is
                // not kept.
                entry.load(
                    activity.supportFragmentManager,
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 209) + s
                ).subscribe()
            }
        }
    }
}

/*
 * Builds a tab from a title and PayRequest entries, two-entry request lists wired to caller
 * listeners, and a dialog whose message shows a colored count. The list builders return the
 * MutableList<PayRequest> shape createTab accepts, and no state is kept between calls.
 */
package app.ui.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.home.menu.config.Track
import app.net.model.PayRequest
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment

/**
 * Tab相关辅助方法
 */
class TabDialogHelper {

    fun createTab(title: String, items: List<PayRequest>): TxTab {
        // Uses the application context, so the tab holds no reference to an activity.
        val application = AppComponentHolder.baseAppComponent.application
        val tab = TxTab(application)
        tab.setupWithTabLayout(TxTab.TabItem(title, items))
        return tab
    }

    /**
     * This is a getter, so each read returns a new list and changes to it are not kept.
     */
    val primaryMenuIds: ArrayList<Int>
        get() = arrayListOf(
            1,
            2
        )

    val secondaryMenuIds: ArrayList<Int>
        get() = arrayListOf(
            4,
            8
        )

    fun showNormalDialog(fragmentActivity: FragmentActivity, asd: MutableList<Track>, action: () -> Unit, action1: () -> Unit, cc: String) {

        // The message is three appended parts; the middle one is the track count followed by cc,
        // so three tracks with cc " items" read "3 items", each colored part in its own color.
        val message = SpannableStringBuilder().apply {
            append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 150))
            append(
                buildColoredText(
                    "${asd.size}$cc",
                    Color.parseColor(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 35))
                )
            )
            append(
                buildColoredText(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 190),
                    Color.parseColor(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 67))
                )
            )
        }

        // The dialog receives both callbacks unchanged and is shown on the activity's support
        // fragment manager under a fixed tag.
        NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 98),
                message,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 85),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 255),
                action,
                action1
            )
        ).show(fragmentActivity.supportFragmentManager, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 85))
    }

    fun processTabDesc(primaryListener: () -> Unit, secondaryListener: () -> Unit): MutableList<PayRequest> {

        // Returns a fresh list on each call: the first request is flagged true with
        // primaryListener, the second false with secondaryListener.
        return arrayListOf<PayRequest>().apply {
            add(PayRequest(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 158), true, primaryListener))
            add(PayRequest(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 188), false, secondaryListener))
        }
    }

    fun createTabItems(primaryListener: () -> Unit, secondaryListener: () -> Unit): MutableList<PayRequest> {
        // Same layout as processTabDesc, differing only in the texts of the two requests.
        return arrayListOf<PayRequest>().apply {
            add(PayRequest(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 117), true, primaryListener))
            add(PayRequest(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 219), false, secondaryListener))
        }
    }

}

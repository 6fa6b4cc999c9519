/*
 * Shows or hides the activity's uninstall-size text, based on the view model's current summary
 * whenever the observed string changes. The argument passed to onChanged is ignored, and each
 * check rereads summaryLive.value, so the result follows what the view model holds when the call
 * runs.
 */
package app.cleanup.appmanager.installtime

import android.view.View
import androidx.lifecycle.Observer
import app.manager.AppManagerActivity
import codec.strings.StringDecoder
import ooOoOo00.oo0o0O0O.oooO0oO

class ClearButtonUpdater<T>(
    @JvmField val view: AppManagerActivity
) : Observer<String?> {
    override fun onChanged(s: String?) {
        val show = !AppManagerActivity.getViewModel(view).summaryLive.value.equals("", false)
        val needHideByBatchStatus = !AppManagerActivity.getViewModel(view).summaryLive.value
            ?.contains(StringDecoder.decode(byteArrayOf(), 202))!!
        val needHideByAppListStatus = !AppManagerActivity.getViewModel(view).summaryLive.value
            ?.contains(oooO0oO.ooOooO(byteArrayOf(), 211))!!
        // The text is made visible and set to the summary only when the summary is non-empty and
        // contains neither of the two strings built from the byte arrays above; in every other
        // case it is set to GONE.
        if (show && needHideByBatchStatus && needHideByAppListStatus) {
            AppManagerActivity.getUnInstallSizeText(view).visibility = View.VISIBLE
            AppManagerActivity.getUnInstallSizeText(view).text =
                AppManagerActivity.getViewModel(view).summaryLive.value
        } else {
            AppManagerActivity.getUnInstallSizeText(view).visibility = View.GONE
        }
    }
}

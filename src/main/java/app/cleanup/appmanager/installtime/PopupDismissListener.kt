/*
 * When the popup closes, compares action with two decoded strings and calls updateTabIcon with the
 * pop-up drawable and 1 or 0 to match; any other action leaves the icon alone.
 */
package app.cleanup.appmanager.installtime

import android.widget.PopupWindow
import app.cleanup.main.R
import codec.strings.StringDecoder
import app.manager.AppManagerActivity

class PopupDismissListener(private val owner: AppManagerActivity, private val action: String) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (action) {
            // A when takes the first match, so if both decoded strings were equal only this branch
            // would run.
            StringDecoder.decode(byteArrayOf(), 190) -> AppManagerActivity.updateTabIcon(
                owner,
                R.drawable.app_manager_pop_up,
                1
            )
            StringDecoder.decode(byteArrayOf(), 184) -> AppManagerActivity.updateTabIcon(
                owner,
                R.drawable.app_manager_pop_up,
                0
            )
        }
    }

}

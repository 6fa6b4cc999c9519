/*
 * Turns a choice in a two-button radio group into a sorting or filter request on the host
 * activity's view model. It first empties the selection map, then uses the checked button and this
 * listener's action string to pick a branch. Each branch sends one analytics event and checks one
 * numbered item. The host's popup is then dismissed. Together the two buttons and three action
 * cases give six item numbers, 1 to 6.
 */
package app.cleanup.appmanager.installtime

import android.widget.RadioGroup
import analytics.Analytics
import app.cleanup.R
import codec.strings.StringDecoder as StringCipher
import app.manager.AppManagerActivity
import codec.strings.StringDecoder

/**
 * The host supplies the view model and the popup; the action is matched against decoded strings to
 * pick a branch.
 */
class RadioActionListener(val host: AppManagerActivity, val action: String) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The live map is cleared in place, if it holds a value, and no new value is posted.
        val map = AppManagerActivity.getViewModel(host).selectedIdsLive.value
        map?.clear()
        // For btnOne, the first matching action checks item 3, 1 or 5; if no action matches, no
        // event is sent and no item is checked.
        if (checkedId == R.id.btnOne) {
            when (action) {
                StringDecoder.decode(byteArrayOf(), 183) -> {
                    val event = StringDecoder.decode(byteArrayOf(), 124)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(3, true)
                }
                StringDecoder.decode(byteArrayOf(), 29) -> {
                    val event = StringCipher.decode(byteArrayOf(), 120)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(1, true)
                }
                StringDecoder.decode(byteArrayOf(), 75) -> {
                    val event = StringCipher.decode(byteArrayOf(), 81)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(5, true)
                }
            }
            // The popup closes after this button whether or not any action matched.
            val popupWindow = host.popupWindow
            popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            // For btnTwo, the matching action checks item 4, 2 or 6; any other checkedId stops
            // after the map is cleared.
            when (action) {
                StringCipher.decode(byteArrayOf(), 145) -> {
                    val event = StringCipher.decode(byteArrayOf(), 99)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(4, true)
                }
                StringDecoder.decode(byteArrayOf(), 41) -> {
                    val event = StringCipher.decode(byteArrayOf(), 116)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(2, true)
                }
                StringDecoder.decode(byteArrayOf(), 201) -> {
                    val event = StringDecoder.decode(byteArrayOf(), 224)
                    Analytics.sendSimpleEvent(event)
                    AppManagerActivity.getViewModel(host).setItemChecked(6, true)
                }
            }
            val popupWindow = host.popupWindow
            popupWindow?.dismiss()
        }

    }

}

/*
 * Click action that reports the current mode as a timed event and then sets the host model's sort
 * type to 64.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder

class ThirdTabFifthAction(val fragment: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {
        val state = DocumentCleanFragment.modelOf(fragment).mode
        val category = StringDecoder.decode(byteArrayOf(), 127)
        // Mode 2 ends in the outer else and mode 4 in the inner else; every other mode falls to
        // the innermost first branch.
        val action = if (state != 2) {
            if (state != 4) {
                StringDecoder.decode(byteArrayOf(), 116)
            } else {
                StringDecoder.decode(byteArrayOf(), 241)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), 162)
        }
        Analytics.sendTimedEvent(category, action)
        DocumentCleanFragment.modelOf(fragment).sortType.setValue(64)
    }
}

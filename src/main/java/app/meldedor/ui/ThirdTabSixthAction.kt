/*
 * Click action that sends a timed event for the current mode under the third tab's shared key,
 * then sets the host model's sort type to 512, the highest sort value these actions write.
 */
package app.meldedor.ui

import codec.strings.StringDecoder
import analytics.Analytics

class ThirdTabSixthAction(
    private val owner: DocumentCleanFragment
) : () -> Unit {
    override fun invoke() {
        val currentMode = DocumentCleanFragment.modelOf(owner).mode
        val modeKey = StringDecoder.decode(byteArrayOf(), 127)
        val modeValue = when (currentMode) {
            2 -> StringDecoder.decode(byteArrayOf(), 162)
            4 -> StringDecoder.decode(byteArrayOf(), 241)
            else -> StringDecoder.decode(byteArrayOf(), 116)
        }
        Analytics.sendTimedEvent(modeKey, modeValue)
        DocumentCleanFragment.modelOf(owner).sortType.setValue(512)
    }
}

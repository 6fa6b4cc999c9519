/*
 * Click action that sends a timed event for the mode and then sets sort type 128. It reads
 * owner.model directly instead of going through DocumentCleanFragment.modelOf, and reads mode
 * twice while choosing the value.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder

class ThirdTabThirdAction(private val owner: DocumentCleanFragment) : Function0<Unit> {
    public override fun invoke() {
        analytics.Analytics.sendTimedEvent(
                StringDecoder.decode(byteArrayOf(), 127), if (owner.model.mode == 2) {
            StringDecoder.decode(byteArrayOf(), 162)
        } else if (owner.model.mode == 4) {
            StringDecoder.decode(byteArrayOf(), 241)
        } else {
            StringDecoder.decode(byteArrayOf(), 116)
        }
        )
        owner.model.sortType.setValue(128)
    }
}

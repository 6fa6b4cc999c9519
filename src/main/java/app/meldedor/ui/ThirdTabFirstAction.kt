/*
 * Click action that reports the mode with a labelled event, not a timed one, and then sets the
 * host model's sort type to 16.
 */
package app.meldedor.ui

import analytics.Analytics
import codec.strings.StringDecoder

class ThirdTabFirstAction(
    val host: DocumentCleanFragment
) : Function0<Unit> {

    override fun invoke() {
        val model = DocumentCleanFragment.modelOf(host)
        val mode = model.mode
        // The event name is shared with the other third-tab actions, so the event kind and the
        // sort type written at the end are what set this one apart.
        val event =
            StringDecoder.decode(byteArrayOf(), 127)
        // The label depends on the current mode (2, 4 or any other)
        val label = if (mode != 2) {
            if (mode != 4) StringDecoder.decode(
                byteArrayOf(),
                116
            ) else StringDecoder.decode(
                byteArrayOf(),
                241
            )
        } else {
            StringDecoder.decode(byteArrayOf(), 162)
        }
        Analytics.sendLabeledEvent(event, label)
        DocumentCleanFragment.modelOf(host).sortType.setValue(16)
    }
}

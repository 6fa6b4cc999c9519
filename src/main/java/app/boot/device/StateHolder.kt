/*
 * Maps a state code to a text and writes it into one of two reused Records, picked by the
 * foreground flag. It then stamps that record's id in TimeStamps and dispatches the record through
 * the registry. Each Record is a Consumer that hands its text and id to whatever StateReceiver it
 * is given.
 */
package app.boot.device

import sdk.logging.ErrorLogger
import app.component.CallbackRegistry
import app.core.ui.base.events.StateReceiver
import app.service.control.hooks.state.StateProvider
import codec.strings.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import codec.strings.StringDecoder

class StateHolder(
    @JvmField val listener: CallbackRegistry<StateReceiver>
) : StateProvider {

    @JvmField
    val firstRecord = Record(1)

    @JvmField
    val secondRecord = Record(2)

    @JvmField
    val logger = ErrorLogger.create(ByteDecoder.decode(byteArrayOf(), 34))

    override fun setState(isForegroundMode: Boolean, state: Int) {
        logger.log(
            StringDecoder.decode(byteArrayOf(), 34) + isForegroundMode +
                StringDecoder.decode(byteArrayOf(), 68) + state
        )

        // Codes 1, 2 and 3 each get their own text, and any other value, such as 0 or a negative,
        // gets the default.
        val createText = when (state) {
            1 -> StringDecoder.decode(byteArrayOf(), 211)
            2 -> ByteDecoder.decode(byteArrayOf(), 17)
            3 -> StringDecoder.decode(byteArrayOf(), 97)
            else -> ByteDecoder.decode(byteArrayOf(), 104)
        }

        // The foreground flag picks which record carries the new text
        val targetRecord = if (isForegroundMode) secondRecord else firstRecord
        targetRecord.text = createText
        // The key is 1 for background updates and 2 for foreground ones, so each mode keeps only
        // its latest time.
        TimeStamps.timestamps.put(targetRecord.stateId, System.currentTimeMillis())

        // The text is set before dispatch so receivers read the new value.
        listener.dispatch(targetRecord)
    }

    // Hands its current text and id to each receiver it is dispatched to
    class Record(@JvmField val stateId: Int) : Consumer<StateReceiver> {
        @JvmField
        var text: String = ""

        override fun accept(receiver: StateReceiver) {
            receiver?.onStateChanged(
                text,
                stateId
            )
        }
    }
}

/*
 * Adapts AdResult events into AdListener calls: each accepted event is logged, its slot flags are
 * copied into the shared AdLoader.requestCount, and its status ordinal selects which listener
 * method runs.
 */
package ads.listener

import sdk.logging.ErrorLogger
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

class EventForwarder<T>(
    @JvmField val listener: AdListener
) : Callback2<AdResult<*>> {
    
    override fun accept(event: AdResult<*>) {
        val logger = ErrorLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 47))
        logger.log(StringDecoder.decode(byteArrayOf(), 253) + event.status + "]")
        
        // The cast throws ClassCastException unless event.data is an AdSlotInfo; the copied value
        // is logged just below.
        AdLoader.requestCount = (event.data as AdSlotInfo).flags
        ErrorLogger.getLogger(ByteDecoder.decode(byteArrayOf(), 47))
            .log(ByteDecoder.decode(byteArrayOf(), 199) + AdLoader.requestCount + "]")
        
        // Dispatches by the position of the status constant
        when (event.status.ordinal) {
            0 -> listener.onLoadStart()
            1 -> listener.onLoadSuccess()
            2 -> listener.onShow()
            3 -> listener.onLoadSuccess()
            4 -> listener.onClick()
            5 -> listener.onReward()
            6 -> listener.onClose()
            // Ordinals outside 0 to 7 match no branch, so no callback fires.
            7 -> listener.onError(StringDecoder.decode(byteArrayOf(), 26))
        }
    }
}

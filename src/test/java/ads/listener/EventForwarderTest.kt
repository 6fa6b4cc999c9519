/*
 * Feeds EventForwarder ad results and checks that each status calls the matching listener method,
 * and that a slot's flags value reaches AdLoader.requestCount.
 */
package ads.listener

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventForwarderTest {

    /**
     * Records which listener method ran, in call order.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : AdListener {
        override fun onLoadStart() { heard += "start" }
        override fun onLoadSuccess() { heard += "loaded" }
        override fun onError(s: String) { heard += "error" }
        override fun onShow() { heard += "show" }
        override fun onClick() { heard += "click" }
        override fun onReward() { heard += "reward" }
        override fun onClose() { heard += "close" }
    }

    @Test
    fun eachAnswerReachesTheListenerByItsStatusAndTheSlotPriceIsKept() {
        val forwarder = EventForwarder<Any>(listener)
        // Flags of 12 on the slot show up as a request count of 12.
        forwarder.accept(AdResult(AdSlotInfo("feed").apply { flags = 12 }, AdStatus.CLICK, ""))
        assertEquals(12, AdLoader.requestCount)
        forwarder.accept(AdResult(AdSlotInfo("feed"), AdStatus.CLOSE, ""))
        forwarder.accept(AdResult(AdSlotInfo("feed"), AdStatus.ERROR, ""))
        assertEquals(listOf("click", "close", "error"), heard)
        // After the CLOSE and ERROR results, whose slots keep their default flags, the count reads
        // 0 again.
        assertEquals(0, AdLoader.requestCount)
    }
}

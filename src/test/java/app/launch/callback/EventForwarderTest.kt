/*
 * Feeds each AdStatus value once to an EventForwarder and checks that the wrapped callback is
 * called exactly twice, both times with true, and never for the remaining statuses.
 */
package app.launch.callback

import ad.loader.core.entity.AdResult
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventForwarderTest {

    @Test
    fun aClosedOrFailedAdTellsTheNextStepOthersDoNot() {
        val told = mutableListOf<Any?>()
        val forwarder = EventForwarder<Any>(Callback2 { told += it })
        AdStatus.values().forEach { forwarder.accept(AdResult(Unit, it, "")) }
        assertEquals(listOf<Any?>(true, true), told)
    }
}

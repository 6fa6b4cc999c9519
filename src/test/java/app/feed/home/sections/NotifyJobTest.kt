package app.feed.home.sections

import app.cache.data.ResultItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tip's count step (its section is not in the first commit): the count's highlight colour is hidden. */
@RunWith(RobolectricTestRunner::class)
class NotifyJobTest {

    @Test
    fun theCountTitleStopsAtItsHiddenHighlightColour() {
        val section = object : NetworkTestViewModel() {
            override fun createItem() = ResultItem(0, "", "before", "", "", "", "", "", "")
        }
        val error = runCatching { NotifyJob(section).run() }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.fileName == "NotifyJob.kt" && it.lineNumber == 20 })
        assertEquals("before", section.cachedItem.title)
    }
}

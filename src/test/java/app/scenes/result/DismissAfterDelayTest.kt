/*
 * Calls the suspending dismissAfterDelay inside runBlocking and times it with System.nanoTime. The
 * Config of 1 is expected to keep the call from returning before one second has passed and before
 * the listener has been told.
 */
package app.scenes.result

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A scene result page closes itself after its configured seconds and tells its listener once. */
@RunWith(RobolectricTestRunner::class)
class DismissAfterDelayTest {

    @Test
    fun waitsTheConfiguredSecondsThenAnswersOnceAndForgetsTheListener() = runBlocking {
        val page = ScenesResultFragment()
        page.store = ScenesResultFragment.Store(ScenesResultFragment.Config(1))
        val heard = mutableListOf<Pair<ScenesResultFragment, Boolean>>()
        page.dismissCallback = { fragment, shown -> heard += fragment to shown }
        val start = System.nanoTime()
        page.dismissAfterDelay()
        assertTrue(System.nanoTime() - start >= 1_000_000_000L)
        assertEquals(listOf(page to true), heard)
        assertNull(page.dismissCallback)
        // This second call comes after the listener was cleared, so it must add nothing and heard
        // stays at one entry.
        page.dismissAfterDelay()
        assertEquals(1, heard.size)
    }
}

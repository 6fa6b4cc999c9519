package app.feed.home

import app.battery.collector.AppConfig
import app.feed.home.ui.page.tabs.sections.AdTmplMediaVBinding
import app.news.tabs.FeatureRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The no-remaining-power tip section, section 14 of the registry the program fills. */
@RunWith(RobolectricTestRunner::class)
class PowerOutTipSceneTest {

    @After
    fun reset() {
        AppConfig.Value.lastSlow = 0
    }

    @Test
    fun theTipsFirstStepStopsAtItsCardsHiddenHighlightColour() = runBlocking {
        val scene = FeatureRegistry.getINSTANCE().getTab(14) as AdTmplMediaVBinding
        val steps = scene.getHeader().items!!
        assertEquals(2, steps.size)
        assertTrue(steps[1].block())
        // Color.parseColor of the empty (hidden) colour
        val e = runCatching { steps[0].block() }.exceptionOrNull()
        assertTrue(e is StringIndexOutOfBoundsException)
        assertTrue(e!!.stackTrace.any { it.fileName == "AdTmplMediaVBinding.kt" && it.methodName == "createItem" })
    }

    @Test
    fun remainingTimeIsTheSlowModesShareOf27Hours13Minutes() {
        // 50% of 1633 min = 816 min: 13 h and 36 min (the hour word is hidden: "")
        AppConfig.Value.lastSlow = 50
        assertEquals("1336", AdTmplMediaVBinding().remainingTime)
        // under an hour only the minutes show: 3% = 48 min
        AppConfig.Value.lastSlow = 3
        assertEquals("48", AdTmplMediaVBinding().remainingTime)
    }
}

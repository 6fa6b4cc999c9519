/*
 * Checks section 25 of the registry in two states of ModuleManager's shared module map. With no
 * module under ConfigKeys.adLoaderKey, the tip is visible and keeps its card as made: type 9,
 * selected index 25, an empty summary and no header. With an AdLoader registered, checkVisible
 * throws from inside PhoneScreenPopup.kt.
 */
package app.feed.home.sections

import ads.guard.ModuleManager
import ads.loader.timer.AdLoader
import app.launch.fragment.routing.ConfigKeys
import app.news.tabs.FeatureRegistry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone-screen tip, section 25 of the registry the program fills (BooleanConsumer reads it there). */
@RunWith(RobolectricTestRunner::class)
class PhoneScreenPopupTest {

    /**
     * The module map is static and shared, so an AdLoader left in it would reach whichever test
     * runs next.
     */
    @After
    fun clear() = ModuleManager.instance().modules.clear()

    @Test
    fun withoutItsModuleTheTipShowsItsCardAsMade() = runBlocking {
        val scene = FeatureRegistry.getINSTANCE().getTab(25)!!
        assertTrue(scene.checkVisible(null))
        assertEquals(9, scene.cachedItem.type)
        assertEquals(25, scene.cachedItem.selectedIndex)
        assertEquals("", scene.cachedItem.summary.toString())
        assertEquals(null, scene.getHeader())
    }

    @Test
    fun withItsModuleTheCountStopsAtTheHiddenHighlightColour() {
        // Registering the loader under this key makes checkVisible take the counting branch.
        ModuleManager.instance().modules[ConfigKeys.adLoaderKey] = AdLoader<Any>().apply { retryCount = 4 }
        val error = runCatching { runBlocking { PhoneScreenPopup().checkVisible(null) } }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.fileName == "PhoneScreenPopup.kt" && it.lineNumber == 46 })
    }
}

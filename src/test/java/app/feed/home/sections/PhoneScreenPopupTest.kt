package app.feed.home.sections

import ads.guard.ModuleManager
import ads.loader.timer.AdLoader
import app.launch.fragment.routing.ConfigKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J66: the phone-screen tip (its chooser, FragmentFactory, is out), created as the sections are. */
@RunWith(RobolectricTestRunner::class)
class PhoneScreenPopupTest {

    @After
    fun clear() = ModuleManager.instance().modules.clear()

    @Test
    fun withoutItsModuleTheTipShowsItsCardAsMade() = runBlocking {
        val scene = PhoneScreenPopup()
        assertTrue(scene.checkVisible(null))
        assertEquals(9, scene.cachedItem.type)
        assertEquals(25, scene.cachedItem.selectedIndex)
        assertEquals("", scene.cachedItem.summary.toString())
        assertEquals(null, scene.getHeader())
    }

    @Test
    fun withItsModuleTheCountStopsAtTheHiddenHighlightColour() {
        ModuleManager.instance().modules[ConfigKeys.adLoaderKey] = AdLoader<Any>().apply { retryCount = 4 }
        val error = runCatching { runBlocking { PhoneScreenPopup().checkVisible(null) } }.exceptionOrNull()
        assertTrue(error is StringIndexOutOfBoundsException)
        assertTrue(error!!.stackTrace.any { it.fileName == "PhoneScreenPopup.kt" && it.lineNumber == 46 })
    }
}

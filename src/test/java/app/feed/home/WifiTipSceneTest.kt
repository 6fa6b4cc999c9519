package app.feed.home

import android.app.ActivityManager
import android.content.Context
import app.feed.home.sections.ChannelTabSource
import app.feed.home.ui.cards.tabs.sections.CountdownObserver
import app.feed.home.sections.CountdownOwner
import app.feed.home.ui.tabs.pages.sections.CoolDownFragmentBinding
import app.news.tabs.FeatureRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi and other tip sections as the registry the program fills holds them, by their cards' indices. */
@RunWith(RobolectricTestRunner::class)
class WifiTipSceneTest {

    @Test
    fun wifiTipStopsOtherAppsInItsFirstStepOfThree() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("com.example.game", 1001, arrayOf("com.example.game")),
            ActivityManager.RunningAppProcessInfo(app.packageName, 1002, arrayOf(app.packageName)),
        ))
        val scene = FeatureRegistry.getINSTANCE().getTab(15) as CountdownOwner
        val steps = scene.getHeader().items!!
        assertEquals(3, steps.size)
        assertTrue(steps[0].block())
        assertEquals("com.example.game", shadowOf(activityManager).backgroundPackage)
        assertEquals(2, scene.createItem().type)
        assertEquals(15, scene.createItem().selectedIndex)
    }

    @Test
    fun speedTipStopsOtherAppsAndShowsTheirCountOnItsCard() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("com.example.game", 1001, arrayOf("com.example.game", "com.example.chat")),
            ActivityManager.RunningAppProcessInfo(app.packageName, 1002, arrayOf(app.packageName)),
        ))
        val scene = FeatureRegistry.getINSTANCE().getTab(7) as ChannelTabSource
        val steps = scene.getHeader().items!!
        assertEquals(3, steps.size)
        assertTrue(steps[0].block())
        // the hidden prefix and suffix are empty: the card's content is the count of apps stopped
        assertEquals("2", scene.cachedItem.content)
        assertEquals(1, scene.cachedItem.type)
        assertEquals(7, scene.cachedItem.selectedIndex)
    }

    @Test
    fun largeCacheTipStaysHiddenWhenItsScanFindsNothing() = runBlocking {
        val scene = FeatureRegistry.getINSTANCE().getTab(11) as CountdownObserver
        // the app's package name is hidden, so the scan finds no cache; the card's text then stops at its
        // hidden highlight colour, and the tip is not shown (it needs more than 20 MB)
        assertFalse(scene.checkVisible(null))
        assertFalse(scene.isEnabled(null))
    }

    @Test
    fun chargingTipRewritesBothTextsOfItsCardInItsSecondStep() = runBlocking {
        val scene = FeatureRegistry.getINSTANCE().getTab(13) as CoolDownFragmentBinding
        scene.cachedItem.summary = "before"
        scene.cachedItem.label = "before"
        val steps = scene.getHeader().items!!
        assertEquals(3, steps.size)
        assertTrue(steps[1].block())
        // both texts are hidden strings, which read "" here
        assertEquals("", scene.cachedItem.summary)
        assertEquals("", scene.cachedItem.label)
        assertEquals(13, scene.cachedItem.selectedIndex)
    }
}

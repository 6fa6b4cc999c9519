package app.feed.home.sections

import androidx.fragment.app.Fragment
import app.chat.sync.NewsTipConstants
import app.home.menu.config.BiCallback
import app.news.tabs.FeatureRegistry
import app.receiver.ui.listener.PreInstallScenesFragment
import app.scenes.preload.PreloadFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The APK-install and weather tip sections (20 and 24 of the registry the program fills), which open the install and tip pages. */
@RunWith(RobolectricTestRunner::class)
class SceneTipSectionsTest {

    private val answers = mutableListOf<Pair<Fragment, Boolean>>()
    private val callback = object : BiCallback<Fragment, Boolean> {
        override fun call(first: Fragment, second: Boolean) { answers += first to second }
    }

    // The install tip shows for an installed package only, keeping it for its page; its page answers the section.
    // Its card stops at its hidden highlight colour.
    @Test
    fun installTipShowsForAnInstalledPackageAndOpensTheInstallPage() = runBlocking {
        val section = FeatureRegistry.getINSTANCE().getTab(20) as TabFragmentProvider
        val own = RuntimeEnvironment.getApplication().packageName
        assertFalse(section.checkVisible(null))
        assertFalse(section.checkVisible("com.example.absent"))
        assertTrue(section.checkVisible(own))
        assertEquals(own, section.cachedAppInfo.get()!!.packageName)
        assertEquals(3, section.getHeader().items!!.size)
        assertTrue(section.getHeader().items!![1].block())
        assertEquals(own, section.cachedAppInfo.get()!!.packageName)

        val page = section.createFragment(callback) as PreInstallScenesFragment
        assertSame(callback, page.pendingCallback)
        val error = runCatching { section.createItem() }.exceptionOrNull()
        assertTrue(error is RuntimeException && error.stackTrace.any { it.methodName == "parseColor" })
    }

    // The weather tip's page, closed, records the day (under a hidden key): the tip then stays hidden that day.
    // Its label follows the tip level: rain, snow, else a temperature drop.
    @Test
    fun weatherTipPageRecordsTheDayAndTheLabelFollowsTheLevel() = runBlocking {
        val section = FeatureRegistry.getINSTANCE().getTab(24) as ConfirmClickListener
        val page = section.createFragment(callback) as PreloadFragment
        page.onDismissCallback!!.call(page, true)
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to false), answers)
        assertFalse(section.checkVisible(null))
        assertFalse(section.isEnabled(null))

        assertEquals(NewsTipConstants.news_tp__pop_temp_down, section.getLabelRes())
        section.tipLevel = 2
        assertEquals(NewsTipConstants.news_tp__pop_weather_rain, section.getLabelRes())
        section.tipLevel = 3
        assertEquals(NewsTipConstants.news_tp__pop_weather_snow, section.getLabelRes())
    }
}

package app.scenes.model

import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.model.ParcelableItem
import app.networktest.NetworkTestFragment
import app.scenes.landing.header.ConnectingFragment
import app.scenes.news.LandingNewsFragment
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import launcher.scene.page.ScenesLandingActivity
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory

/** The speed-test scene (12) opens its test page; its landing hands the news page, which stops at the scene's card. */
@RunWith(RobolectricTestRunner::class)
class LandingSceneProviderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun unregister() {
        (ScenesManager.getInstance().getSceneList() as MutableMap).remove(12)
        ScenesManager.getInstance().scenesType = ScenesManager.ScenesType.NORMAL
    }

    private fun hostFor(scene: LandingSceneProvider): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            ViewModelProvider(it, ViewModelFactory())[JunkViewModel::class.java].scene = scene
        }

    private fun stopOf(host: FragmentActivity) =
        assertThrows(StringIndexOutOfBoundsException::class.java) { host.supportFragmentManager.executePendingTransactions() }

    // The landing page for scene 12 opens NetworkTestFragment (stops at its hidden title colour); the scene's guide
    // part is the news page, whose header reads the scene's card, which stops at its hidden highlight colour.
    @Test
    fun sceneOpensTheTestPageAndItsNewsPageStopsAtTheCardsHiddenColour() {
        val scene = LandingSceneProvider()
        ScenesManager.getInstance().register(12, scene)
        val intent = Intent(app, ScenesLandingActivity::class.java)
            .putExtra(ScenesLandingActivity.EXTRA_PARAMS, ParcelableItem(12, emptyList(), "", "", ""))
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(ScenesLandingActivity::class.java, intent).setup()
        }
        assertTrue(stop.stackTrace.any { it.className == NetworkTestFragment::class.java.name && it.methodName == "initView" })

        val host = hostFor(scene)
        scene.showGuideFragment(host, host.findViewById<ViewGroup>(android.R.id.content), ScenesLandingStyle.SPEED)
        val newsStop = stopOf(host)
        assertTrue(newsStop.stackTrace.any { it.className == LandingNewsFragment::class.java.name && it.methodName == "initView" })
        assertTrue(newsStop.stackTrace.any { it.className == LandingSceneProvider::class.java.name && it.methodName == "createSceneState" })
    }

    // The header slot: the full scene set shows the report header (it too reads the card first), the simple set the
    // news page; the simple set's guide part for the speed style is empty.
    @Test
    fun theHeaderSlotFollowsTheSceneSet() {
        val scene = LandingSceneProvider()
        val full = hostFor(scene)
        scene.showLandingStyle(full, full.findViewById<ViewGroup>(android.R.id.content), ScenesLandingStyle.SPEED)
        assertTrue(stopOf(full).stackTrace.any { it.className == ConnectingFragment::class.java.name })

        ScenesManager.getInstance().scenesType = ScenesManager.ScenesType.SIMPLE
        val simple = hostFor(scene)
        scene.showGuideFragment(simple, simple.findViewById<ViewGroup>(android.R.id.content), ScenesLandingStyle.SPEED)
        simple.supportFragmentManager.executePendingTransactions()
        assertTrue(simple.supportFragmentManager.fragments.isEmpty())
        scene.showLandingStyle(simple, simple.findViewById<ViewGroup>(android.R.id.content), ScenesLandingStyle.SPEED)
        assertTrue(stopOf(simple).stackTrace.any { it.className == LandingNewsFragment::class.java.name })
    }
}

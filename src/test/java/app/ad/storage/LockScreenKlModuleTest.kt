package app.ad.storage

import android.content.Intent
import app.charge.ui.LockscreenContainerFragment
import app.clock.TimeDisplay
import app.container.ContainerActivity
import app.lockscreen.LockScreenFactory
import app.news.fragment.NewsFragment
import app.route.fragment.FragmentRequest
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobads.sdk.api.AppActivity
import com.tz.gg.pipe.kl.KL
import logging.fragment.LogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

/** The lock-screen module from its route /kls/kl, its page maker, its page and its clock. */
@RunWith(RobolectricTestRunner::class)
class LockScreenKlModuleTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        FragmentRequest.requests = null
        LogFragment.instance.value = null
    }

    @Test
    fun theRouteSetsThePageMakerAndTheFactoryHandsOutTheNewsPage() {
        val kl = ARouter.getInstance().build("/kls/kl").navigation() as KL
        // the maker is the news session factory (SubscriptionFactoryTest follows its pages)
        assertTrue(FragmentRequest.requests is SubscriptionFactory)
        LogFragment.instance.value = LockScreenFactory()
        assertTrue(AppActivity.showWhenLocked)
        assertTrue(LogFragment.instance.currentFragment(1, "") is NewsFragment)
        // the switch is read back from the store under a hidden key, decoded by an XOR loop over an empty array
        // (LockScreenManager.kt:68); the watcher sits behind the lock-screen manager, whose set-up decodes a hidden
        // key in the same way (LockScreenManager.kt:17)
        assertTrue(runCatching { kl.isEnabled() }.exceptionOrNull() is ArrayIndexOutOfBoundsException)
        val stop = runCatching { kl.watcher() }.exceptionOrNull()
        assertTrue(stop is ExceptionInInitializerError || stop is NoClassDefFoundError)
    }

    @Test
    fun theLockScreenPageStopsAtItsClassSetUp() {
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/lstest/page"] = RouteMeta.build(RouteType.FRAGMENT, LockscreenContainerFragment::class.java, "/lstest/page", "lstest", 0, 0)
        }
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/lstest/page")
        val error = runCatching { Robolectric.buildActivity(ContainerActivity::class.java, intent).setup() }.exceptionOrNull()
        var cause: Throwable? = error
        while (cause != null && cause !is ExceptionInInitializerError) cause = cause.cause
        // its tag name is decoded by an XOR loop over an empty array (LockscreenContainerFragment.kt:101)
        val stop = cause!!.cause!!
        assertTrue(stop is ArrayIndexOutOfBoundsException)
        assertTrue(stop.stackTrace.first().className.startsWith(LockscreenContainerFragment::class.java.name))
    }

    @Test
    fun theClockRegistersItsReceiverOnceAndLetsGoOnStop() {
        val clock = TimeDisplay()
        shadowOf(getMainLooper()).idle()
        // the date patterns are hidden: each text is the empty pattern's output
        assertEquals("", clock.primaryText.value.toString())
        clock.start()
        val registered = { shadowOf(app).registeredReceivers.count { it.broadcastReceiver === clock.updateReceiver } }
        assertEquals(1, registered())
        clock.stop()
        assertEquals(0, registered())
    }
}

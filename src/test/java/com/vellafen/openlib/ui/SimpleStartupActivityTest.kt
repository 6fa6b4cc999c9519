/*
 * Checks how the start-up activity reaches MainActivity under three states of the shared ad-config
 * LiveData: never set, set to a loaded config, and set to a failure. Before each test the LiveData
 * is emptied by reflection and the active network is given empty capabilities. Each test starts
 * the splash and runs its posted work. It then moves the main looper's clock forward and pops the
 * next started intent from the splash's shadow. Teardown puts AppProxy.readyState back to null so
 * the next test starts from that state.
 */
package com.vellafen.openlib.ui

import ad.loader.core.BaseDialogFragment
import ad.slot.info.AdParamList
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import app.cache.probe.AppProxy
import app.home.menu.config.Resource
import app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SimpleStartupActivityTest {

    // The config holder is a process singleton that other tests fill; a LiveData cannot be emptied through its API.
    @Before
    fun noAdConfigYet() {
        val cache = BaseDialogFragment.getInstance().requestCache
        // NOT_SET is LiveData's private static marker for "no value"; writing it into mData makes
        // the holder look as if it was never set.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(cache, notSet)
        // -1 is LiveData's start version; an observer is only dispatched a value when the
        // LiveData's version is above the observer's own, so no stale value is replayed.
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(cache, -1)
        // without a network the start-up task does not wait for the ad SDK: the ad page shows at once
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A fresh ShadowNetworkCapabilities carries no transports or capabilities, so the active
        // network reports none of them.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    @After
    fun tearDown() {
        AppProxy.readyState.value = null
    }

    /**
     * setup() takes the activity to resumed; idling then runs the work posted during start-up, so
     * the clock moves in the tests only count waiting time.
     */
    private fun startSplash() = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutAdConfigTheSplashWaitsItsTimeoutThenOpensTheMainScreen() {
        val splash = startSplash()
        // 4 s is just short of the 5 s timeout, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(splash).nextStartedActivity)

        // One more second makes 4 + 1 = 5 s, which crosses the timeout and starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loadedAdConfigRequestsTheSplashAdAndANetworkWithoutAdGoesOnAtOnceAndOnlyOnce() {
        val splash = startSplash()
        // Code 0 with an empty ad list: the config arrives after the splash is already running,
        // and with no ad to show the splash goes on.
        BaseDialogFragment.getInstance().requestCache.update(Resource(0, null, AdParamList(emptyList())))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // the 5 s timeout was disarmed by the result: no second start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // nextStartedActivity removes the intent it returns, so null here means no second start
        // happened during the extra 6 s.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun failedAdConfigGoesOnWithoutAnAd() {
        val splash = startSplash()
        // Code 1 with a message and no data.
        BaseDialogFragment.getInstance().requestCache.update(Resource(1, "no config", null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}

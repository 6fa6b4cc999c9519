package app.config.cfg

import ad.loader.core.BaseDialogFragment
import ad.slot.info.AdParam
import ad.slot.info.AdParamList
import android.os.Looper
import androidx.lifecycle.LiveData
import app.base.config.remote.store.AppConfig
import app.log.xlog.LogWriter
import app.sdk.config.core.store.ConfigStore
import app.ui.config.AdConfigManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import logging.impl.AndroidLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.ad.api.AdHolder

@RunWith(RobolectricTestRunner::class)
class ChannelSdkTest {

    private val config = BaseDialogFragment.getInstance()

    // The config holder is a process singleton that other tests read; a LiveData cannot be emptied through its API.
    @After
    fun tearDown() {
        listOf(config.requestCache, config.pendingRequests).forEach { data ->
            val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
            LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(data, notSet)
            LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(data, -1)
        }
        ConfigStore.getInstance().adConfig.oOOOo0O = null
    }

    @Test
    fun theStartUpModuleRegistersTheChannelSdk() {
        // the application ran the manifest's start-up modules, AppInitCallback among them
        val provider = AdHolder.current.get()
        assertTrue(provider is ChannelSdkImpl)
        assertTrue(AndroidLogger.instance.value is LogWriter)

        provider!!.init(RuntimeEnvironment.getApplication())
        // the ad configuration's result callback is handed to the SDK's store
        assertTrue(AppConfig.getInstance().configCallBacks.any { it is AdConfigManager.ConfigCallback })
        // attribution is off: the buy channel is answered at once, and an empty one is no match
        assertEquals(false, provider.readyState.value)
        assertEquals("", provider.deviceId)
        // the status figures are the SDK's configuration types
        assertEquals(listOf(0, 1, 2, 3), listOf(provider.priority, provider.adType, provider.status, provider.errorCode))
    }

    @Test
    fun theSwitchReadsTheConfigurationCodes() {
        val switch = ChannelSdkImpl().switch
        assertTrue(switch.isSplashEnabled(1))
        assertFalse(switch.isSplashEnabled(0))
        assertTrue(switch.isInterstitialEnabled(0))
        assertTrue(switch.isRewardEnabled(2))
        assertFalse(switch.isRewardEnabled(7))
        // 3 to 6 and 8 are the failures the banner answers; an unknown code counts as a connection error
        assertTrue(listOf(3, 4, 5, 6, 8, 99).all { switch.isBannerEnabled(it) })
        assertFalse(switch.isBannerEnabled(7))
    }

    @Test
    fun anAdConfigurationResultLoadsThePositions() {
        val callback = AdConfigManager.instance.ConfigCallback()

        // the SDK has no positions: the load fails and says so
        callback.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.FAIL_NET)
        waitFor { config.requestCache.peekValue() != null }
        assertEquals(1, config.requestCache.value!!.code)

        // a failure after a result is there loads nothing again
        val positions = AdParamList(listOf(AdParam("splash", "", "unit")))
        ConfigStore.getInstance().adConfig.oOOOo0O = positions
        callback.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.FAIL_NET)
        idle(10)
        assertEquals(1, config.requestCache.value!!.code)

        // a success loads them and the loader finds them
        callback.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
        waitFor { config.requestCache.value!!.code == 0 }
        assertEquals(positions, config.peekPending())

        // the second configuration lets the splash go on
        callback.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        waitFor { config.pendingRequests.value != null }
    }

    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            idle(1)
        }
        assertTrue(condition())
    }
}

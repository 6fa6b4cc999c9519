/*
 * Checks AppInfoImpl as an AdProvider. It answers fixed figures, has empty ids when no manifest
 * meta-data is present, and its init leaves the config holder's request cache at code 1. After
 * that, the ad loader finds no positions and answers ERROR synchronously. tearDown resets the
 * shared request cache through reflection, so that no value stays behind for other tests.
 */
package app.base.component

import ad.loader.core.AdLoader
import ad.loader.core.BaseDialogFragment
import android.os.Looper
import androidx.lifecycle.LiveData
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.ad.api.AdProvider

@RunWith(RobolectricTestRunner::class)
class AppInfoImplTest {

    /**
     * The config holder is a process-wide singleton shared with other test classes.
     */
    private val config = BaseDialogFragment.getInstance()

    // The config holder is a process singleton that other tests read; a LiveData cannot be emptied through its API.
    @After
    fun tearDown() {
        // Setting LiveData's mData to its NOT_SET marker and mVersion to -1 returns the request
        // cache to its never-set state; afterwards its value reads null and new observers receive
        // nothing stale.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(config.requestCache, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(config.requestCache, -1)
    }

    @Test
    fun theAltProviderAnswersFixedFiguresAndItsInitLeavesTheAdsWithoutConfiguration() {
        val provider: AdProvider = AppInfoImpl()
        // Before init the provider reports not ready and has no device id.
        assertEquals(false, provider.readyState.value)
        assertEquals("", provider.deviceId)
        // Priority, ad type, status and error code are constants: 1, 4, 3 and 2.
        assertEquals(listOf(1, 4, 3, 2), listOf(provider.priority, provider.adType, provider.status, provider.errorCode))
        // no manifest meta-data under the (hidden) keys: the ids are empty
        assertEquals("", provider.appId)
        assertEquals(RuntimeEnvironment.getApplication().packageName, provider.packageName)
        // Both the splash and banner switches are off for the positions asked.
        assertFalse(provider.switch.isSplashEnabled(1) || provider.switch.isBannerEnabled(3))

        // init posts its work to the main looper; idling it lets the request cache receive its
        // code 1 resource.
        provider.init(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, config.requestCache.value!!.code)
        // the facade finds no positions and answers at once
        val results = mutableListOf<AdStatus>()
        // loadAd returns false and calls back before returning, so the list already holds the
        // single ERROR.
        assertFalse(AdLoader.getInstance().loadAd("splash", Callback2 { results += it.status }))
        assertEquals(listOf(AdStatus.ERROR), results)
    }
}

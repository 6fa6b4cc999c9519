package com.vellafen.module.wifi.ui.detail

import android.content.Intent
import app.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Wi-Fi detail page: hosted by its route, it first reads its network in initData, under a hidden argument key;
 * that key is the host's route key (""), so it finds the route, not a network, and stops there.
 */
@RunWith(RobolectricTestRunner::class)
class WifiDetailPageTest {

    @Test
    fun pageHostedByItsRouteStopsReadingItsNetworkUnderTheHiddenKey() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/wifi/fragment/detail")
        val e = assertThrows(NullPointerException::class.java) {
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        }
        val site = e.stackTrace.first { it.className == WifiDetailFragment::class.java.name }
        assertEquals("initData" to 48, site.methodName to site.lineNumber)
    }
}

package com.vellafen.module.wifi.ui.detail

import android.content.Intent
import app.container.ContainerActivity
import kotlin.UninitializedPropertyAccessException
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J03 Wi-Fi detail page: hosted by its route, it stops in initView before initData has read its network. */
@RunWith(RobolectricTestRunner::class)
class WifiDetailPageTest {

    @Test
    fun pageHostedByItsRouteStopsBeforeItsNetworkIsRead() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ContainerActivity::class.java).putExtra("", "/wifi/fragment/detail")
        val e = assertThrows(UninitializedPropertyAccessException::class.java) {
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        }
        assertTrue(e.stackTrace.any { it.className == WifiDetailFragment::class.java.name && it.methodName == "initView" })
    }
}

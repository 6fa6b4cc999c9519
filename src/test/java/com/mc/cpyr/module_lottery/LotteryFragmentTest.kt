package com.mc.cpyr.module_lottery

import android.content.Intent
import app.container.ContainerActivity
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    // The dial page opens from its own route (/lottery/dial) in the container activity, inflates its layout (the
    // wheel, the header, the spins-left view) and binds its view model; then it asks the server for the wheel's
    // configuration, and the program's Retrofit client refuses its hidden (empty) base address.
    @Test
    fun opensFromItsRouteAndStopsAtTheConfigRequestsHiddenAddress() {
        // the route extra's key is a hidden string: the decoder stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra("", "/lottery/dial")
        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        }
        assertTrue(error.stackTrace.any { it.className.startsWith("com.frame.lib.base.net.api.ApiClient") })
        assertTrue(error.stackTrace.any { it.methodName == "initData" && it.className.endsWith("LotteryFragment") })
    }
}

package app.wxapi

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WxAppRegisterReceiverTest {

    @Test
    fun weChatRefreshBroadcastReachesTheRegisterReceiver() {
        val context = RuntimeEnvironment.getApplication()
        val refresh = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        val receivers = shadowOf(context).getReceiversForIntent(refresh)
        assertEquals(listOf(WxAppRegisterReceiver::class.java), receivers.map { it.javaClass })

        // Registration with the app id from the manifest; with no WeChat here it is refused and nothing breaks.
        context.sendBroadcast(refresh)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

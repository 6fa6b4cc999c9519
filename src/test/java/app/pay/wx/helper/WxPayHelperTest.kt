package app.pay.wx.helper

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.cache.probe.EventTracker
import app.navigation.EventLogger
import app.wechat.oauth.model.OAuthUser
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import lib.base.common.core.storage.cache.impl.CacheHolder
import lib.social.auth.AuthResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wx.callback.UserInfoHandler

/** The WeChat sign-in ("pay") reads the signed-in user from the cache, or asks the social SDK to sign in. */
@RunWith(RobolectricTestRunner::class)
class WxPayHelperTest {

    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        EventTracker.registerLogger(object : EventLogger {
            override fun logEvent(name: String, map: Map<String, String>?) {}
            override fun logMessage(msg: String) { events.add(msg) }
        })
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Suppress("UNCHECKED_CAST")
    private fun signIn(sandbox: Boolean): OAuthUser? {
        val helper = WxPayHelper()
        helper.pay(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), sandbox)
        shadowOf(Looper.getMainLooper()).idle()
        val field = WxPayHelper::class.java.getDeclaredField("callbacks").apply { isAccessible = true }
        return (field.get(helper) as LiveData<OAuthUser?>).value
    }

    // A cached user signs in at once (the cache key is hidden: the hook stand-in yields "")
    @Test
    fun cachedUserSignsIn() {
        CacheHolder.getCache().put("", """{"openid":"o-1","nickname":"Ann"}""").blockingGet()
        val user = signIn(sandbox = false)
        assertEquals("o-1", user?.openId)
        assertEquals(1, events.size)
    }

    // No cached user: the sign-in fails; in sandbox mode it asks the social SDK, which has no WeChat here
    @Test
    fun noCachedUserFailsOrAsksSdk() {
        assertNull(signIn(sandbox = false))
        assertEquals(0, ShadowToast.shownToastCount())

        assertNull(signIn(sandbox = true))
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        assertEquals(2, events.size)
    }

    // the user's details come with the SDK's code: a failure signs no one in and reports no user
    @Test
    fun userDetailsWithAFailureCodeSignNoOneIn() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val codes = ArrayList<Int>()
        val manager = WXManager(page, page).apply {
            authListener = object : WXManager.OnLoginListener {
                override fun onResult(type: Int, user: OAuthUser?) { codes.add(type) }
            }
        }
        UserInfoHandler(manager, OAuthUser()).onResult(AuthResult(0, "denied"))
        assertFalse(manager.signedIn)
        assertEquals(emptyList<Int>(), codes)
    }
}

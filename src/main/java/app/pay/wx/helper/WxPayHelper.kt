/*
 * Runs an authorization flow through WXManager for a FragmentActivity. pay builds a manager and a
 * result listener, installs the listener, then issues a proxy request whose success and error
 * callbacks share that manager, sandbox flag and listener. A 200 result with a user logs a masked
 * token and the open id, posts the user to callbacks and records an event, and any other type
 * records a different event.
 */
package app.pay.wx.helper

import androidx.fragment.app.FragmentActivity
import app.net.http.client.proxy.core.ProxyClient
import app.logging2.Logs
import app.cache.probe.EventTracker
import wx.callback.ErrorHandler
import wx.callback.JsonParseCallback
import app.wechat.oauth.model.OAuthUser
import com.mc.cpyr.wxsdk.WXManager
import common.livedata.CashLiveData

/**
 * 微信登录管理助手
 */

class WxPayHelper {
    /**
     * 登录用户
     */
    private val callbacks = CashLiveData<OAuthUser?>()

    /**
     * 微信登录
     */
    fun pay(activity: FragmentActivity, sandbox: Boolean) {
        val wxManager = WXManager(activity, activity)
        val listener = object : WXManager.OnLoginListener {
            override fun onResult(type: Int, user: OAuthUser?) {
                Logs.logPair(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 186),
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 158) + type
                )
                // A 200 with a null user skips the run block, so nothing is posted or tracked.
                if (type == 200) {
                    //登录成功，可以获取用户信息
                    user?.run {
                        // 日志中不输出 accessToken 原文
                        val token = if (accessToken.isNullOrEmpty()) "" else "***"
                        // A missing open id is logged as an empty string.
                        val id = openId ?: ""
                        val tag = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 65)
                        val builder = StringBuilder()
                        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOO0oo0O(byteArrayOf(), 137, builder, token)
                        Logs.logPair(
                            tag,
                            builder.append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 100)).append(id).toString()
                        )
                        // this@run is the user, so callbacks observers receive this same
                        // OAuthUser.
                        callbacks.post(this@run)
                        EventTracker.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 14))
                    }
                } else {
                    //否则登录失败
                    EventTracker.track(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 34))
                }
            }
        }
        // The listener is installed before the request is issued.
        wxManager.authListener = listener
        // The request runs on the manager's dispatcher scheduler, and its outcome arrives on the
        // Android main thread.
        ProxyClient.api().request(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194))
            .subscribeOn(wxManager.dispatcher().scheduler())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(JsonParseCallback<String>(wxManager, sandbox, listener), ErrorHandler<Throwable>(wxManager, sandbox, listener))
    }

    companion object {
        /**
         * Created on first access, and Kotlin's lazy synchronizes by default, so one instance is
         * shared.
         */
        val helper by lazy { WxPayHelper() }

        // 类加载时执行一次
        init {
            // Runs once when the companion is initialized, and its return value is discarded.
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 222)
        }
    }
}

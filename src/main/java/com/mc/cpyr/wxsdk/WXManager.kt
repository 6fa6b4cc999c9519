package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.wechat.oauth.model.OAuthUser
import com.google.gson.Gson
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import sdk.logging.ErrorLogger
import wx.callback.UserInfoCallback

/** The WeChat sign-in of one page: asks the social SDK to sign in, then for the user's details, and tells [authListener]. */
class WXManager(context: Context, val owner: LifecycleOwner) {

    /** Told of a sign-in's result: 200 with the user, or a failure code. */
    interface LoginCallback {
        fun onLoginResult(code: Int, user: OAuthUser?)
    }

    /** A [LoginCallback] under the name the pages give it. */
    interface OnLoginListener : LoginCallback {
        fun onResult(type: Int, user: OAuthUser?)

        override fun onLoginResult(code: Int, user: OAuthUser?) = onResult(code, user)
    }

    /** Where the sign-in's work runs. */
    class WorkSchedulers {
        fun scheduler(): Scheduler = Schedulers.io()
        fun background(): Scheduler = Schedulers.io()
    }

    val contextRef = WeakReference(context)
    val gson: Lazy<Gson> = lazy { Gson() }
    var authListener: OnLoginListener? = null
    val loginCallback: LoginCallback? get() = authListener
    var signedIn = false
        private set

    private val workSchedulers = WorkSchedulers()

    fun dispatcher() = workSchedulers

    fun schedulers() = workSchedulers

    fun setLoggedIn(loggedIn: Boolean) {
        signedIn = loggedIn
    }

    /** Asks the social SDK to sign in with WeChat; its answer goes to [UserInfoCallback]. */
    fun authorize() {
        SocialManager.getInstance().login(1, UserInfoCallback(this))
    }

    companion object {
        val logger = ErrorLogger.tag("WXManager")
    }
}

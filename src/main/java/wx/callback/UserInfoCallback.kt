/*
 * Receives the first authorization result. On code 1 it asks SocialManager for user info through a
 * UserInfoHandler holding a fresh OAuthUser; otherwise it logs, shows the message and reports
 * -104.
 */
package wx.callback

import android.widget.Toast
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import codec.strings.StringDecoder
import lib.social.auth.AuthCallback
import lib.social.auth.AuthResult
import app.wechat.oauth.model.OAuthUser

/**
 * 获取用户信心回调
 */
class UserInfoCallback(
    private val manager: WXManager
) : AuthCallback {

    override fun onResult(result: AuthResult?) {
        WXManager.logger.debug("${StringDecoder.decode(byteArrayOf(), 126)}$result]")
        if (result?.code == 1) {
            SocialManager.getInstance().updateUserInfo(1, UserInfoHandler(manager, OAuthUser()))
        } else {
            WXManager.logger.debug("${StringDecoder.decode(byteArrayOf(), 124)}${result?.message}]")
            result?.run {
                // The context is only weakly reachable; if it is gone, no toast appears.
                manager.contextRef.get()?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
            // -104 is reported even when result is null.
            manager.loginCallback?.onLoginResult(-104, null)
        }
    }
}

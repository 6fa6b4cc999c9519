/*
 * Parses a JSON string from the login flow into an OAuthUser with the manager's Gson. Every
 * outcome, whether success, parse failure or empty input, ends in one of two moves chosen by
 * retry: restart authorization, or report to the callback.
 */
package wx.callback

import com.mc.cpyr.wxsdk.WXManager
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import codec.strings.StringDecoder as TextDecoder
import app.wechat.oauth.model.OAuthUser

/**
 * json回调
 */
class JsonParseCallback<T>(
    private val manager: WXManager,
    private val retry: Boolean,
    private val callback: WXManager.LoginCallback?
) : Consumer<String> {

    override fun accept(data: String) {
        if (data.isNotEmpty()) {
            try {
                val userInfo = manager.gson.value.fromJson(data, OAuthUser::class.java)
                // With retry set, the parsed user is dropped and authorization starts again; only
                // without retry is it reported with code 200.
                if (retry)
                    manager.authorize()
                else
                    callback?.onLoginResult(200, userInfo)
            } catch (e: Exception) {
                WXManager.logger.error("${TextDecoder.decode(byteArrayOf(), 213)}${e.message}")
                if (retry) {
                    manager.authorize()
                } else {
                    callback?.onLoginResult(-105, null)
                }
            }
        } else {
            // An empty string is handled like a parse failure, with a log entry followed by a
            // retry or code -105.
            WXManager.logger.debug(StringDecoder.decode(byteArrayOf(), 105))
            if (retry) {
                manager.authorize()
            } else {
                callback?.onLoginResult(-105, null)
            }
        }
    }
}

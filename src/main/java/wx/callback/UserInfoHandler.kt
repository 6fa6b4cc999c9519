/*
 * Second login step. It copies the user fields from the result into the OAuthUser it was given,
 * marks the manager logged in and reports code 200 with that user. It then stores the user as JSON
 * in CacheHolder on a background scheduler, but only when both tokens are present. A result
 * without code 1 is only logged, and no callback runs.
 */
package wx.callback

import com.mc.cpyr.wxsdk.WXManager
import codec.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import lib.base.common.core.storage.cache.impl.CacheHolder
import sdk.logging.ErrorLogger
import codec.strings.StringDecoder as TextDecoder
import lib.social.auth.AuthCallback
import lib.social.auth.AuthResult
import app.wechat.oauth.model.OAuthUser

/**
 * 保存用户信心回调
 */
class UserInfoHandler(
    private val manager: WXManager,
    private val info: OAuthUser
) : AuthCallback {

    override fun onResult(result: AuthResult?) {
        if (result?.code == 1) {
            val map = HashMap<String, String?>()
            // Every field below is read from this map, and a missing key leaves that field null.
            result.writeTo(map)
            WXManager.logger.info("${TextDecoder.decode(byteArrayOf(), 212)}$map]")

            info.accessToken = map[StringDecoder.decode(byteArrayOf(), 79)]
            info.openId = map[StringDecoder.decode(byteArrayOf(), 36)]
            info.unionId = map[StringDecoder.decode(byteArrayOf(), 43)]
            info.headImgUrl = map[TextDecoder.decode(byteArrayOf(), 199)]
            info.nickname = map[TextDecoder.decode(byteArrayOf(), 198)]
            // The value falls back to 1 only when it is present but not an Int, so "abc" gives 1
            // while a missing key gives null.
            info.sex = try {
                map[TextDecoder.decode(byteArrayOf(), 129)]?.toInt()
            } catch (e: Exception) {
                1
            }
            info.country = map[StringDecoder.decode(byteArrayOf(), 252)]
            info.province = map[StringDecoder.decode(byteArrayOf(), 232)]
            info.city = map[TextDecoder.decode(byteArrayOf(), 132)]
            manager.setLoggedIn(true)
            manager.loginCallback?.onLoginResult(200, info)

            with(manager) {
                setLoggedIn(true)
                // 两个令牌都存在时才写入缓存
                if (info.accessToken != null && info.refreshToken != null) {
                    // A createdTime of 0 means the user was never saved, so it is stamped only on
                    // the first save, while updateTime is stamped on every save.
                    if (info.createdTime == 0L)
                        info.createdTime = System.currentTimeMillis()
                    info.updateTime = System.currentTimeMillis()
                    try {
                        val userInfo = gson.value.toJson(info)
                        // Success goes to WarnLambda; an exception thrown while serializing or
                        // starting the write is caught and logged below.
                        CacheHolder.getCache().put(StringDecoder.decode(byteArrayOf(), 208), userInfo)
                            .subscribeOn(schedulers().background())
                            .subscribeBy(onSuccess = WarnLambda)
                    } catch (e: Exception) {
                        ErrorLogger.getLogger(StringDecoder.decode(byteArrayOf(), 188))
                            .error("${TextDecoder.decode(byteArrayOf(), 181)}${e.message}")
                    }
                }
            }
        } else {
            WXManager.logger.error(StringDecoder.decode(byteArrayOf(), 6))
        }
    }
}

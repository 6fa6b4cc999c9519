/*
 * Handles a failed login step by logging the throwable's message, then either restarting
 * authorization through the manager when retry is set, or reporting code -105 with no user to the
 * callback.
 */
package wx.callback

import com.mc.cpyr.wxsdk.WXManager
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

/**
 * 错误回调
 */
class ErrorHandler<T>(
    private val manager: WXManager,
    private val retry: Boolean,
    private val callback: WXManager.LoginCallback?
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        WXManager.logger.error("${StringDecoder.decode(byteArrayOf(), 101)}${e.message}")
        if (retry) {
            manager.authorize()
        } else {
            callback?.onLoginResult(-105, null)
        }
    }
}

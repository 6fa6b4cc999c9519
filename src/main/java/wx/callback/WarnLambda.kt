/*
 * Success handler for the user-info cache write; it ignores the request params and only writes a
 * debug log.
 */
package wx.callback

import com.mc.cpyr.wxsdk.WXManager
import lib.base.common.core.storage.cache.RequestParams
import codec.strings.StringDecoder as TextDecoder

/**
 * 用户信息写入缓存成功后的回调
 */
object WarnLambda : (RequestParams) -> Unit {

    override fun invoke(it: RequestParams) {
        WXManager.logger.debug(TextDecoder.decode(byteArrayOf(), 185))
    }

}

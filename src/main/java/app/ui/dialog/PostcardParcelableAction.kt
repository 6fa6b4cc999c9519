/*
 * When invoked on an ARouter Postcard, this attaches the held WifiInfo as a Parcelable extra under
 * the key from StringDecoder, so the routed destination can read it.
 */
package app.ui.dialog

import codec.strings.StringDecoder
import app.network.receiver.WifiInfo
import com.alibaba.android.arouter.facade.Postcard

// 将 WifiInfo 作为 Parcelable 参数写入路由 Postcard
class PostcardParcelableAction(private val request: WifiInfo) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(StringDecoder.decode(byteArrayOf(), 107), request)
    }
}

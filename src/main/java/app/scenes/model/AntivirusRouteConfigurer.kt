/*
 * Writes the integer 4 into a Postcard under a key from StringCodec.decode, and is called like a
 * plain function.
 */
package app.scenes.model

import com.alibaba.android.arouter.facade.Postcard
import codec.strings.StringDecoder as StringCodec

/**
 * 杀毒场景跳转参数：单例函数对象，向 Postcard 写入值为 4 的整型参数。
 */
object AntivirusRouteConfigurer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(
            StringCodec.decode(byteArrayOf(), 123),
            4
        )
    }
}

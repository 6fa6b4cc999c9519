/*
 * Empty object; loading it only decodes one string and discards the result.
 */
package app.lottery.gold

import codec.strings.StringDecoder as StringCodec

object Defaults {
    init {
        // 类加载时解码字符串
        StringCodec.decode(byteArrayOf(), 150)
    }
}

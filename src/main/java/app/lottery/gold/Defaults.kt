package app.lottery.gold

import app.guard.text.codec.impl.StringCodec

object Defaults {
    init {
        // 类加载时解码字符串
        StringCodec.decode(byteArrayOf(), 150)
    }
}

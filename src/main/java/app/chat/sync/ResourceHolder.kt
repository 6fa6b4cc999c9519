package app.chat.sync

import app.base.analytics.log.LogFactory
import codec.strings.StringDecoder as DecodeUtil

object ResourceHolder {
    @JvmField
    val defaultValue: LogFactory.Logger = LogFactory.create(DecodeUtil.decode(byteArrayOf(), 242))
}

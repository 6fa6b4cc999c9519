package app.chat.sync

import app.base.analytics.log.LogFactory
import app.util.codec.DecodeUtil

object ResourceHolder {
    @JvmField
    val defaultValue: LogFactory.Logger = LogFactory.create(DecodeUtil.decode(byteArrayOf(), 242))
}

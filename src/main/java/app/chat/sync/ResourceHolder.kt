/*
 * Holds one shared logger, created on first access to the object.
 */
package app.chat.sync

import sdk.logging.ErrorLogger as LogFactory
import codec.strings.StringDecoder as DecodeUtil

object ResourceHolder {
    @JvmField
    val defaultValue: LogFactory.Logger = LogFactory.create(DecodeUtil.decode(byteArrayOf(), 242))
}

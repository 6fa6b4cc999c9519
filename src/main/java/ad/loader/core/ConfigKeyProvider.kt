/*
 * A singleton logger whose tag comes from StringDecoder when the object is initialised, with
 * instance returning the object itself.
 */
package ad.loader.core

import logging.impl.LogHelper
import codec.strings.StringDecoder as ByteDecoder

object ConfigKeyProvider : LogHelper() {
    override val tag: String = ByteDecoder.decode(byteArrayOf(), 232)

    val instance: ConfigKeyProvider get() = this
}

/*
 * A singleton logger with a decoded tag, which ImageLoader uses when it has no delegate.
 */
package app.image.loader

import logging.impl.LogHelper
import codec.strings.StringDecoder

object CacheKeyProvider : LogHelper() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 8)
}

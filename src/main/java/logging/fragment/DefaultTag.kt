/*
 * Supplies a LogHelper whose tag is read from the mutable tagValue field on every call.
 */
package logging.fragment

import logging.impl.LogHelper
import codec.strings.StringDecoder

object DefaultTag: LogHelper() {
    @JvmField
    var tagValue: String = StringDecoder.decode(byteArrayOf(), 70)
    override val tag: String
        get() {
            return tagValue
        }
}

/*
 * Keeps a settable directory name, decoded when the object loads, and reuses it as the log tag.
 */
package app.storage.util

import codec.strings.StringDecoder
import logging.impl.LogHelper

object AppDirs : LogHelper() {
    @JvmField
    var APP_DIR: String = StringDecoder.decrypt(byteArrayOf(), 158)

    override val tag: String
        get() = APP_DIR
}

/*
 * Unchecked exception holding a mutable detail message, which getLocalizedMessage returns after a
 * decoded prefix.
 */
package com.mc.cpyr.guide.config

import codec.strings.StringDecoder

class BuildException(  //异常信息
    var mDetailMessage: String
) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String {
        return StringDecoder.decode(byteArrayOf(), 52) + mDetailMessage
    }
}

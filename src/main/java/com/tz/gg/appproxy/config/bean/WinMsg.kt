/*
 * Holds a message card read from JSON through Gson, with @SerializedName linking each field to its
 * key. Text and icon fields have nullable backing properties, and non-null getters turn a JSON
 * null into a fallback value. The loading and finish texts start as null, so their getters supply
 * decoded default text until a value arrives. The companion builds two category constants once,
 * when the class is initialised.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import codec.strings.StringDecoder
import codec.strings.StringDecoder as ByteDecoder
import com.google.gson.annotations.SerializedName

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id = ""

    @SerializedName("msgType")
    var cateType: String = ""

    /**
     * Gson can write null here despite the "" default, which is why the getter supplies the
     * fallback.
     */
    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""

    val text1: String
        get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""

    val text2: String
        get() = _text2 ?: ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    val btnText1: String
        get() = _btnText1 ?: ""

    @SerializedName("per")
    var percent: String = ByteDecoder.decode(byteArrayOf(), 115)

    /**
     * This starts as null rather than "", so an absent key makes the getter return the decoded
     * default.
     */
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    val cleaningText: String
        get() = _cleaningText ?: StringDecoder.decode(byteArrayOf(), 143)

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    val cleanAfterText: String
        get() = _cleanAfterText ?: StringDecoder.decode(byteArrayOf(), 59)

    companion object {
        private val CATE_UNLOCK: String

        @JvmField
        val CATE_HOME: String

        init {
            // Each byte is chained by XOR with the one before it; undo it from the back.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is combined with a fixed constant instead.
            bytes[0] = (224.toByte().toInt() xor bytes[0].toInt()).toByte()
            CATE_UNLOCK = String(bytes, Charsets.UTF_8)
            CATE_HOME = StringDecoder.decode(byteArrayOf(), 192)
        }
    }

}

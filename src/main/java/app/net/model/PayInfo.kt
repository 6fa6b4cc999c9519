/*
 * Holds the mutable fields of one payment entry and gives it value semantics. equals and hashCode
 * both use type, channel, title, body and extras, and toString appends each field to a
 * StringBuilder between helper-supplied pieces.
 */
package app.net.model

import app.home.menu.config.Category

/**
 * 支付信息
 */

class PayInfo(
    var type: Int = 0,    //类型
    var channel: Int = 0, //渠道
    var title: String = "", //主题标题
    var body: String = "", //实际内容
    var extras: Category? = null //补充内容
) {
    /**
     * extras is compared through Category's own equals, and two null extras count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayInfo) return false
        if (type != other.type) return false
        if (channel != other.channel) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * All fields are var, so changing one after the object becomes a hash set entry or map key
     * leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = type
        // For type 1 and channel 2, the running value is 1 and then 33. Each later field
        // multiplies it by 31 before adding its own hash, and a null extras adds 0.
        result = 31 * result + channel
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (extras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 118, StringBuilder().append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194)).append(type).append(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 38)
        ).append(channel).append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 91)).append(title).append(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 44)
        ).append(body).append(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 198)
        ).append(extras))
    }
}

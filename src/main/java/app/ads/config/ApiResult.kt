/*
 * Holds one server response that Gson fills by reflection, mapping each short JSON key through
 * @field:SerializedName onto a nullable string. Each is... method checks one field against a value
 * from StringDecoder, called with an empty byte array and a numeric argument. Some checks accept a
 * null or empty field. equals and hashCode compare and hash the same fifteen serialized fields, so
 * equal objects always share a hash, and both leave items out.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

/**
 * 广告接口响应的数据类
 * 该类用于解析服务端返回的广告配置数据
 * 所有字段均为可选字段
 */
class ApiResult {

    @field:SerializedName("p1")
    private var p1Code: String? = null

    @field:SerializedName("o1")
    private var o1Code: String? = null

    /**
     * Outside code can read this value but cannot assign it; the same holds for yxCode and toolId.
     */
    @field:SerializedName("n1")
    var n1Code: String? = null
        private set

    @field:SerializedName("phone")
    private var phone: String? = null

    @field:SerializedName("ggl")
    private var google: String? = null

    @field:SerializedName("csy")
    private var channelCode: String? = null

    @field:SerializedName("wd")
    private var webDomain: String? = null

    @field:SerializedName("ccy")
    private var ccyCode: String? = null

    @field:SerializedName("yx")
    var yxCode: String? = null
        private set

    @field:SerializedName("r_enable")
    private var reportEnable: String? = null

    @field:SerializedName("r_enable2")
    private var reportEnable2: String? = null

    @field:SerializedName("r_report")
    private var reportUrl: String? = null

    @field:SerializedName("lottery")
    private var lotteryId: String? = null

    @field:SerializedName("tool")
    var toolId: String? = null
        private set

    @field:SerializedName("c_enable")
    private var clickEnable: String? = null

    // ==================== 验证方法 ====================

    /**
     * 验证ccy字段是否等于解码后的值
     */
    fun isP1CodeValid(): Boolean = ccyCode == StringDecoder.decrypt(ByteArray(0), 190)

    /**
     * 验证csy字段是否等于解码后的值，空字符串视为null
     */
    fun isChannelCodeValid(): Boolean = channelCode?.takeIf { it.isNotEmpty() } == StringDecoder.decrypt(ByteArray(0), 160)

    /**
     * 验证yx字段
     * @return yx为空时返回true，否则返回是否等于解码后的值
     */
    fun isYxCodeEmpty(): Boolean = yxCode?.takeIf { it.isNotEmpty() }?.let { it == StringDecoder.decrypt(ByteArray(0), 170) } ?: true

    /**
     * 验证r_enable字段
     * @return 未下发时返回true，否则返回是否等于解码后的值
     */
    fun isReportEnableMissing(): Boolean = reportEnable?.let { it == TextDecoder.decode(ByteArray(0), 156) } ?: true

    /**
     * 验证lottery字段是否等于解码后的值
     */
    fun isLotteryIdValid(): Boolean = lotteryId == TextDecoder.decode(ByteArray(0), 75)

    /**
     * 验证r_report字段是否等于解码后的值，空字符串视为null
     */
    fun isReportUrlValid(): Boolean = reportUrl?.takeIf { it.isNotEmpty() } == StringDecoder.decrypt(ByteArray(0), 57)

    /**
     * 验证phone字段是否等于解码后的值
     */
    fun isPhoneValid(): Boolean = phone == StringDecoder.decrypt(ByteArray(0), 25)

    /**
     * A null field passes, but any non-null value, even an empty one, must equal the decoded
     * value.
     */
    fun isReportEnable2Missing(): Boolean = reportEnable2?.let { it == StringDecoder.decrypt(ByteArray(0), 188) } ?: true

    /**
     * This is plain equality, so a null google matches only if the decoded value is also null.
     */
    fun isGoogleValid(): Boolean = google == StringDecoder.decrypt(ByteArray(0), 122)

    /** The account's list, as the console counts it (its server name is not shown in the first commit). */
    private var items: List<Any>? = null

    /**
     * Returns the stored reference, not a copy. No code in this class assigns items, and with no
     * SerializedName Gson would map it by the field name.
     */
    fun getItems(): List<Any>? = items

    /**
     * Returns true only on equality; unlike isYxCodeEmpty, a null or empty p1Code gets no special
     * pass.
     */
    fun isP1CodeMissing(): Boolean = p1Code == StringDecoder.decrypt(ByteArray(0), 28)

    override fun toString(): String {
        // Joins decoded labels with ten of the fields, printing null fields as "null"; webDomain,
        // the report fields, clickEnable and items are left out.
        return TextDecoder.decode(ByteArray(0), 175) + toolId + TextDecoder.decode(ByteArray(0), 177) + n1Code + StringDecoder.decrypt(ByteArray(0), 177) + o1Code + TextDecoder.decode(ByteArray(0), 80) + phone + TextDecoder.decode(ByteArray(0), 164) + lotteryId + TextDecoder.decode(ByteArray(0), 251) + google + TextDecoder.decode(ByteArray(0), 191) + ccyCode + TextDecoder.decode(ByteArray(0), 196) + yxCode + StringDecoder.decrypt(ByteArray(0), 101) + p1Code + TextDecoder.decode(ByteArray(0), 190) + channelCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The is check also smart-casts other, which lets the next line read its private fields.
        if (other !is ApiResult) return false

        // A difference in any one of the fifteen fields makes the objects unequal.
        if (toolId != other.toolId || n1Code != other.n1Code || o1Code != other.o1Code || phone != other.phone || google != other.google || ccyCode != other.ccyCode || webDomain != other.webDomain || lotteryId != other.lotteryId || yxCode != other.yxCode || p1Code != other.p1Code || channelCode != other.channelCode || reportEnable != other.reportEnable || reportEnable2 != other.reportEnable2 || reportUrl != other.reportUrl || clickEnable != other.clickEnable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. Each later field multiplies the running total by 31, so order
        // matters: n1Code "a" alone (hash 97) becomes 97 times 31 thirteen more times, wrapping on
        // Int overflow.
        var result = toolId?.hashCode() ?: 0
        result = 31 * result + (n1Code?.hashCode() ?: 0)
        result = 31 * result + (o1Code?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (google?.hashCode() ?: 0)
        result = 31 * result + (ccyCode?.hashCode() ?: 0)
        result = 31 * result + (webDomain?.hashCode() ?: 0)
        result = 31 * result + (lotteryId?.hashCode() ?: 0)
        result = 31 * result + (yxCode?.hashCode() ?: 0)
        result = 31 * result + (p1Code?.hashCode() ?: 0)
        result = 31 * result + (channelCode?.hashCode() ?: 0)
        result = 31 * result + (reportEnable?.hashCode() ?: 0)
        result = 31 * result + (reportEnable2?.hashCode() ?: 0)
        result = 31 * result + (reportUrl?.hashCode() ?: 0)
        result = 31 * result + (clickEnable?.hashCode() ?: 0)
        return result
    }
}

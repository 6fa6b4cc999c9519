/*
 * Holds ad configuration that Gson fills from JSON through the SerializedName keys, with defaults
 * for any field the input leaves out. Four news settings arrive as strings and are turned into Int
 * or Boolean by computed getters. Text that does not parse as an integer falls back to a fixed
 * default. The SDK-type checks compare the mutable sdkType against fixed constants at the moment
 * they are read.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class AdSettings {

    /**
     * This is the only var, so reassigning it after parsing changes both SDK-type checks below.
     */
    @SerializedName("sdkType") var sdkType: String = ""

    @SerializedName("appid") val appId: String = ""

    @SerializedName("code") val code: String = ""

    @SerializedName("appkey") val appKey: String = ""

    @SerializedName("list_msg") val listMsg: String = ""

    @SerializedName("s1") val slotOne: String = ""

    @SerializedName("t1") val slotTwo: String = ""

    @SerializedName("video_back") val videoBack: String = ""

    @SerializedName("video_base") val videoBase: String = ""

    @SerializedName("related_msg") val relatedMsg: String = ""

    // Read by the news tab's loader (app.route.fragment.FragmentRouter); keys as the tab entries name them.
    @SerializedName("newsType") val newsType: String = ""

    @SerializedName("sdkCode") val sdkCode: String = ""

    // Read by the news page loader (app.chat.sync.FragmentLoader); no line of the first commit shows its key or rule.
    val isSectionEnd: Boolean = false

    /**
     * The JSON key is spelled promoteld, so input has to use that exact spelling to fill this
     * field.
     */
    @SerializedName("promoteld") val promoteId: String = ""

    /**
     * The raw text stays private and is read only through isNewsAdEnabled and toString. That
     * getter is true only when the text parses to exactly 1.
     */
    @SerializedName("useNewsAd") private val useNewsAdRaw: String = TextDecoder.decode(byteArrayOf(), 82)

    @SerializedName("newsFirstAd") private val newsFirstAdRaw: String = StringDecoder.decode(byteArrayOf(), 6)

    @SerializedName("newsAdInterval") private val newsAdIntervalRaw: String = TextDecoder.decode(byteArrayOf(), 1)

    @SerializedName("newsFont") private val newsFontRaw: String = StringDecoder.decode(byteArrayOf(), 212)

    // -----------------------------
    // 便捷方法（数值/布尔）
    // -----------------------------

    val isNewsAdEnabled: Boolean
        get() = useNewsAdRaw.toIntOrNull() == 1

    /**
     * Text that is not an integer gives 3. For example, "5" gives 5, while "" or "x" gives 3.
     */
    val newsAdInterval: Int
        get() = newsAdIntervalRaw.toIntOrNull() ?: 3

    /**
     * Text that is not an integer gives 1.
     */
    val newsFirstAd: Int
        get() = newsFirstAdRaw.toIntOrNull() ?: 1

    /**
     * Exact, case-sensitive comparison. Both this check and the next can be false at once.
     */
    val isPrimarySdkType: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 108)

    val isSecondarySdkType: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 146)

    /**
     * Text that is not an integer gives 1, the same rule as newsFirstAd.
     */
    val newsFont: Int
        get() = newsFontRaw.toIntOrNull() ?: 1

    /**
     * Prints sdkType, appId and the four raw news strings as stored, not their parsed values.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 172)}$sdkType${TextDecoder.decode(byteArrayOf(), 95)}$appId${StringDecoder.decode(byteArrayOf(), 134)}$useNewsAdRaw${StringDecoder.decode(byteArrayOf(), 213)}$newsFirstAdRaw${StringDecoder.decode(byteArrayOf(), 46)}$newsAdIntervalRaw${TextDecoder.decode(byteArrayOf(), 221)}$newsFontRaw]"
    }

    /**
     * The decode calls run once, when the class is initialised, and their results are discarded.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 30)
            StringDecoder.decode(byteArrayOf(), 201)
            StringDecoder.decode(byteArrayOf(), 143)
        }
    }
}

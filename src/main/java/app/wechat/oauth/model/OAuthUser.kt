/*
 * Maps an OAuth token-and-profile JSON body onto mutable properties through Gson @SerializedName
 * keys, and inherits the errcode and errmsg fields from BaseResponse. Every property has a
 * default, so a key missing from the body leaves that default in place. equals and hashCode use
 * the same fourteen properties declared here and leave out the inherited error fields, so two
 * objects that differ only in error code compare equal. toString writes each property after a
 * label produced at runtime by the codec.strings decoders.
 */
package app.wechat.oauth.model

import com.google.gson.annotations.SerializedName
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

/**
 * The empty constructor also calls BaseResponse() with its defaults, which are errorCode 0 and an
 * empty errorMessage.
 */
class OAuthUser() : BaseResponse() {
    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("expires_in")
    var expiresIn: Int? = 0

    @SerializedName("refresh_token")
    var refreshToken: String? = ""

    @SerializedName("openid")
    var openId: String? = ""

    @SerializedName("scope")
    var scope: String? = ""

    @SerializedName("unionid")
    var unionId: String? = ""

    @SerializedName("nickname")
    var nickname: String? = ""

    /**
     * Unlike the other numeric properties, sex starts at 1 rather than 0, and this also shows up
     * in hashCode.
     */
    @SerializedName("sex")
    var sex: Int? = 1

    @SerializedName("headimgurl")
    var headImgUrl: String? = ""

    @SerializedName("province")
    var province: String? = ""

    @SerializedName("city")
    var city: String? = ""

    @SerializedName("country")
    var country: String? = ""

    /**
     * createdTime and updateTime are non-null Long values read from camelCase keys, so they
     * default to 0L and need no null handling in equals or hashCode.
     */
    @SerializedName("createdTime")
    var createdTime: Long = 0L

    @SerializedName("updateTime")
    var updateTime: Long = 0L

    /**
     * Nullable properties are compared with ==, which treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuthUser) return false
        return accessToken == other.accessToken &&
                expiresIn == other.expiresIn &&
                refreshToken == other.refreshToken &&
                openId == other.openId &&
                scope == other.scope &&
                unionId == other.unionId &&
                nickname == other.nickname &&
                sex == other.sex &&
                headImgUrl == other.headImgUrl &&
                province == other.province &&
                city == other.city &&
                country == other.country &&
                createdTime == other.createdTime &&
                updateTime == other.updateTime
    }

    override fun hashCode(): Int {
        // Folds each property in the same order as equals, multiplying by 31 and using 0 for null.
        // A newly constructed object hashes to 31^6 = 887503681, because sex = 1 is its only
        // non-zero part and six more steps follow it.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (openId?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (headImgUrl?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    // Field labels are kept encoded and decoded at runtime.
    override fun toString(): String {
        // ByteDecoder and StringDecoder are both aliases of codec.strings.StringDecoder, so every
        // label comes from the same decode call and is appended before its value in declaration
        // order.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 76)).append(accessToken)
            .append(ByteDecoder.decode(byteArrayOf(), 100)).append(expiresIn)
            .append(StringDecoder.decode(byteArrayOf(), 174)).append(refreshToken)
            .append(ByteDecoder.decode(byteArrayOf(), 125)).append(openId)
            .append(StringDecoder.decode(byteArrayOf(), 0)).append(scope)
            .append(ByteDecoder.decode(byteArrayOf(), 181)).append(unionId)
            .append(ByteDecoder.decode(byteArrayOf(), 238)).append(nickname)
            .append(StringDecoder.decode(byteArrayOf(), 85)).append(sex)
            .append(StringDecoder.decode(byteArrayOf(), 188)).append(headImgUrl)
            .append(StringDecoder.decode(byteArrayOf(), 229)).append(province)
            .append(ByteDecoder.decode(byteArrayOf(), 147)).append(city)
            .append(ByteDecoder.decode(byteArrayOf(), 65)).append(country)
            .append(StringDecoder.decode(byteArrayOf(), 79)).append(createdTime)
            .append(ByteDecoder.decode(byteArrayOf(), 190)).append(updateTime)
        // The finished builder is passed to TextBuilder.decodeAndBuild, and that call's result is
        // returned instead of builder.toString().
        return BuilderDecoder.decodeAndBuild(byteArrayOf(-63), 232, builder)
    }
}

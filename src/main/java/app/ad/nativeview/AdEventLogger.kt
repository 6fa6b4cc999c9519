/*
 * Logs ad lifecycle callbacks from ADManager through ConfigKeyProvider.instance.log, each entry
 * being a tag plus a message built from decoded string pieces and the fields of the ADParam.
 * describeParam produces the shared summary of position, type, strategy, platform, id and ecpm
 * that the messages embed. Status changes are mapped to labels with the raw code kept in brackets,
 * and load failures also append details from the param's loadError. A single lazily created
 * instance is exposed through the companion.
 */
package app.ad.nativeview

import ad.loader.core.ConfigKeyProvider
import logging.impl.log
import app.sdk.ad.common.AdLoadError
import codec.strings.TextBuilder as BuilderCodec
import codec.strings.StringDecoder as StringCodec
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import codec.strings.StringDecoder as StringPool
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

internal class AdEventLogger : ADManager.oooO0oO {

    override fun oooO0oO(param: ADParam?) {
        ConfigKeyProvider.instance.log(
            StringPool.lookup(byteArrayOf(), 164),
            "${StringCodec.decode(byteArrayOf(), 207)}${describeParam(param)}"
        )
    }

    /**
     * Does nothing, so this callback produces no log entry.
     */
    override fun o00o0ooo(param: ADParam?) {
    }

    /**
     * The label and the summary share one message separated by spaces, and a trailing space
     * remains even when no failure detail follows.
     */
    override fun oOOOo0O(param: ADParam?, status: Int) {
        ConfigKeyProvider.instance.log(
            StringPool.lookup(byteArrayOf(), 64),
            buildString {
                append(StringPool.lookup(byteArrayOf(), 85))
                append(describeParam(param))
                append(' ')
                append(
                    when (status) {
                        ADParam.ADItemStaus_Loading -> StringPool.lookup(byteArrayOf(), 215)
                        ADParam.ADItemStaus_LoadFail -> StringCodec.decode(byteArrayOf(), 58)
                        ADParam.ADItemStaus_LoadSuccess -> StringCodec.decode(byteArrayOf(), 64)
                        ADParam.ADItemStaus_LoadUnknow -> StringCodec.decode(byteArrayOf(), 108)
                        ADParam.ADItemStaus_Opening -> StringPool.lookup(byteArrayOf(), 172)
                        ADParam.ADItemStaus_Opened -> StringCodec.decode(byteArrayOf(), 122)
                        ADParam.ADItemStaus_Closing -> StringPool.lookup(byteArrayOf(), 25)
                        ADParam.ADItemStaus_Closed -> StringCodec.decode(byteArrayOf(), 25)
                        else -> ""
                    } + "[$status]"
                )
                append(' ')
                if (status == ADParam.ADItemStaus_LoadFail) {
                    // Runs only for load failures; the !! throws a NullPointerException if such a
                    // status arrives with a null param, and nothing is appended when loadError is
                    // null.
                    param!!.loadError?.let { loadError ->
                        append(
                            BuilderCodec.decodeWith(
                                byteArrayOf(-62),
                                159,
                                StringBuilder().apply {
                                    // Each detail field is added only when it is non-null and
                                    // non-empty, so an error carrying only a providerName yields
                                    // the leading piece plus that name; the assembled text then
                                    // goes through BuilderCodec.decodeWith before being appended.
                                    append(StringCodec.decode(byteArrayOf(), 220))
                                    loadError.errorMessage?.takeIf(String::isNotEmpty)?.let {
                                        append(StringCodec.decode(byteArrayOf(), 238))
                                        append(loadError.errorMessage)
                                        append(StringCodec.decode(byteArrayOf(), 60))
                                    }
                                    loadError.detailMessage?.takeIf(String::isNotEmpty)?.let {
                                        append(StringCodec.decode(byteArrayOf(), 124))
                                        append(loadError.detailMessage)
                                        append(StringCodec.decode(byteArrayOf(), 231))
                                    }
                                    loadError.placementId?.takeIf(String::isNotEmpty)?.let {
                                        append(StringPool.lookup(byteArrayOf(), 77))
                                        append(loadError.placementId)
                                        append(StringPool.lookup(byteArrayOf(), 128))
                                    }
                                    loadError.providerName?.takeIf(String::isNotEmpty)?.let {
                                        append(StringPool.lookup(byteArrayOf(), 131))
                                        append(loadError.providerName)
                                    }
                                }
                            )
                        )
                    }
                }
            }
        )
    }

    override fun o00o0O0(param: ADParam?, result: ADDefine.ADResult?, error: AdLoadError?) {
        // Any result other than SUCCESS, including null, takes the failure branch, where a null
        // error shows as "null" in the message.
        if (result == ADDefine.ADResult.SUCCESS) {
            ConfigKeyProvider.instance.log(
                StringCodec.decode(byteArrayOf(), 29),
                "${StringPool.lookup(byteArrayOf(), 71)}${describeParam(param)}"
            )
        } else {
            ConfigKeyProvider.instance.log(
                StringPool.lookup(byteArrayOf(), 6),
                "${StringPool.lookup(byteArrayOf(), 187)}${describeParam(param)}${StringCodec.decode(byteArrayOf(), 192)}${error?.describe()}"
            )
        }
    }

    /**
     * A null param yields a fixed string instead of the summary; otherwise the fields are joined
     * by string concatenation, so any null field appears as "null".
     */
    fun describeParam(param: ADParam?): String {
        if (param == null) {
            return StringPool.lookup(byteArrayOf(), 81)
        }
        return StringCodec.decode(byteArrayOf(), 249) + param.positionName +
            StringPool.lookup(byteArrayOf(), 144) + param.type +
            StringCodec.decode(byteArrayOf(), 65) + param.strategyName +
            StringCodec.decode(byteArrayOf(), 10) + param.platformName +
            StringPool.lookup(byteArrayOf(), 239) + param.id +
            StringPool.lookup(byteArrayOf(), 240) + param.ecpm
    }

    companion object {
        @JvmField
        val instance: Lazy<AdEventLogger> = CoroutineHelpers.lazyValue { AdEventLogger() }

        init {
            // Runs the string decoder once when the class is loaded.
            StringPool.lookup(byteArrayOf(), 118)
        }
    }
}

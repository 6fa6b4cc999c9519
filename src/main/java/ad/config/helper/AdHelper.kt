/*
 * Maps ad parameters and statuses onto the app's own ad types. canShow checks the pending list
 * held by the EventBus instance, and toAdSource matches a platform name against a fixed series of
 * decoded strings. updateParamStatus logs a status and forwards some statuses to the parameter's
 * setters.
 */
package ad.config.helper

import ad.loader.core.ConfigKeyProvider
import ad.loader.core.BaseDialogFragment as EventBus
import ad.slot.info.AdParamList as ADParamList
import ad.slot.info.AdParam
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import logging.impl.log

object AdHelper {
    init {
        TextDecoder.decode(byteArrayOf(), 153)
    }

    @JvmStatic
    public fun canShow(type: AdParam): Boolean {
        // If there is no pending list, the method returns false before hasType is called.
        val param: ADParamList = EventBus.getInstance().peekPending() ?: return false
        return param.hasType(type)
    }


    @JvmStatic
    public fun toAdSource(mediationName: ADParam?): AdSource {
        // A null parameter and a null platformName both give UNKNOWN.
        val mediation: String? = mediationName?.platformName ?: return AdSource.UNKNOWN

        // The checks run in order and the first case-insensitive match wins. A name that matches
        // none of them falls through to UNKNOWN.
        if (TextDecoder.decode(byteArrayOf(), 208).equals(mediation, ignoreCase = true)) {
            return AdSource.GDT
        }

        if (StringDecoder.decode(byteArrayOf(), 99).equals(mediation, ignoreCase = true)) {
            return AdSource.HEAD_LINE
        }

        if (TextDecoder.decode(byteArrayOf(), 209).equals(mediation, ignoreCase = true)) {
            return AdSource.KUAISHOU
        }

        if (TextDecoder.decode(byteArrayOf(), 233).equals(mediation, ignoreCase = true)) {
            return AdSource.TOPON
        }

        if (TextDecoder.decode(byteArrayOf(), 50).equals(mediation, ignoreCase = true)) {
            return AdSource.BAIDU
        }

        if (StringDecoder.decode(byteArrayOf(), 110).equals(mediation, ignoreCase = true)) {
            return AdSource.SIGMOB
        }

        if (StringDecoder.decode(byteArrayOf(), 76).equals(mediation, ignoreCase = true)) {
            return AdSource.MTG
        }

        return AdSource.UNKNOWN;
    }

    @JvmStatic
    fun updateParamStatus(param: ADParam, status: AdStatus) {
        // Every status is logged, including the ones that the when below ignores.
        ConfigKeyProvider.log(StringDecoder.decode(byteArrayOf(), 18), TextDecoder.decode(byteArrayOf(), 198) + status)
        // 按 AdStatus 的序号分派
        when (status.ordinal) {
            3 -> {
                param.setStatusLoadSuccess()
            }

            5 -> {
                param.setStatusOpened()
            }

            8 -> {
                param.setStatusClosed()
            }
        }
    }
}

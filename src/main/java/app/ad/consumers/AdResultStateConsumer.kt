/*
 * Logs each ad result and, when its status sits at position 2, posts a Resource to config's ready
 * state whose flag says whether the loader has an ad ready for this tag.
 */
package app.ad.consumers

import app.ad.storage.AdPrefs
import ad.loader.core.AdLoader
import ad.loader.core.entity.AdResult
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import anim.strings.LookupStrings

class AdResultStateConsumer<T>(val config: ApiResult, val tag: String) : Callback2<Any> {

    override fun accept(response: Any) {
        val adResult = response as AdResult<*>
        val logger = AdPrefs.logger()
        val builder = StringBuilder()
        val prefix = builder.append(ApiResult.awardAmount).append(' ')
        val bytes = byteArrayOf()
        // 从末尾开始逐字节与前一字节异或还原文本
        for (index in 25 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        // The first byte has no earlier byte to combine with, so after the loop it is combined
        // with a fixed constant instead.
        bytes[0] = (64 xor bytes[0].toInt()).toByte()
        logger.log(prefix.append(String(bytes, Charsets.UTF_8)).append(adResult).toString())
        if (adResult.status.ordinal == 2) {
            val readyState = config.readyState
            // Both branches build the same Resource except for the readiness flag, which comes
            // from isReady(tag) at the moment the status arrives.
            val resource = if (AdLoader.getInstance().isReady(tag)) {
                Resource(0, LookupStrings.get(byteArrayOf(), 1), true)
            } else {
                Resource(0, LookupStrings.get(byteArrayOf(), 1), false)
            }
            readyState.post(resource)
        }
    }

}

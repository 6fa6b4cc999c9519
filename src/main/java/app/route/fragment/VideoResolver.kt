/*
 * An RxJava Function that turns an SDK tab into KuaiShouVideo content hosted by the binding's
 * activity.
 */
package app.route.fragment

import app.ads.config.TabConfig
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import config.ConfigEntry
import codec.strings.StringDecoder as StringCodec
import io.reactivex.rxjava3.functions.Function

class VideoResolver<T : Any, R : Any>(private val host: ServiceBinding, private val video: KuaiShouVideo) : Function<T, R> {
    override fun apply(it: T): R {
        val tab = (it as TabConfig.SdkTab?)
        // A null tab or a failure in createContent is rethrown wrapped in a RuntimeException. An
        // input of the wrong type fails earlier, at the cast above.
        try {
            return video.createContent(host.service, ConfigEntry(tab!!.sdkAppid, tab.sdkCode, tab.promoteId)) as R
        } catch (e: Throwable) {
            throw RuntimeException(StringCodec.decode(byteArrayOf(), 41), e)
        }
    }

}

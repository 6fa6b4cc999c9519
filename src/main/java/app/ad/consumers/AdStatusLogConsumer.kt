/*
 * Logs each ad result with the award amount and tag, sends a tracking event for four status
 * positions, then forwards the bare status, not the whole result, to next. Events use config's
 * event parameters, except position 7, which adds the result's message. Statuses with no case are
 * still logged and forwarded.
 */
package app.ad.consumers

import app.cache.probe.EventTracker
import app.ad.storage.AdPrefs
import codec.strings.StringDecoder as ByteCipher
import ad.loader.core.entity.AdResult
import app.home.menu.config.Callback2
import codec.strings.TextBuilder
import anim.strings.LookupStrings

/**
 * 广告状态记录消费者 - 记录广告加载过程中的各状态并分发相关事件
 * @param T 泛型参数，未直接使用
 * @property config API配置对象，用于获取事件参数
 * @property tag 广告标签，写入日志
 * @property next 下一个回调处理对象，用于状态传递
 */
class AdStatusLogConsumer<T>(
    val config: ApiResult,
    val tag: String,
    val next: Callback2<Any>
) : Callback2<Any> {

    /**
     * 处理广告结果，记录状态日志并分发相应事件
     * @param response 广告结果对象
     */
    override fun accept(response: Any) {
        // A response that is not an AdResult throws ClassCastException here, before anything is
        // logged or forwarded.
        val adResult = response as AdResult<*>

        // 记录广告结果日志
        val logger = AdPrefs.logger()
        val bytes = byteArrayOf()
        ByteCipher.decode(bytes, 135)
        val charset = Charsets.UTF_8
        logger.log(
            ApiResult.awardAmount + " " + String(bytes, charset) + tag +
                    LookupStrings.get(byteArrayOf(), 15) + adResult
        )

        // 根据状态序号分发相应事件
        when (adResult.status.ordinal) {
            // Cases match enum positions, so the order of the status constants decides which event
            // is sent.
            3 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 53, eventBytes, charset),
                    config.eventParams()
                )
            }
            4 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 233, eventBytes, charset),
                    config.eventParams()
                )
            }
            // Position 5 has no case here, so that status is logged and forwarded without an
            // event.
            6 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 6, eventBytes, charset),
                    config.eventParams()
                )
            }
            // Only this case passes the result's message into the event parameters.
            7 -> {
                val eventBytes = byteArrayOf()
                EventTracker.dispatchEvent(
                    TextBuilder.build(eventBytes, 22, eventBytes, charset),
                    config.eventParamsWithMessage(adResult.message)
                )
            }
            else -> {
            }
        }

        // 向下一个消费者传递状态
        next.accept(adResult.status)
    }
}

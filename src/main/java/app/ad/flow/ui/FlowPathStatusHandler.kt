/*
 * Turns ad status changes into tracking events tagged with one flow path's param. LOADED and
 * FINISH each dispatch one event whose name is built inside the branch. DISPLAY dispatches three
 * events named by LookupStrings, and other statuses send nothing.
 */
package app.ad.flow.ui

import app.home.menu.config.Callback2 as Callback
import anim.strings.LookupStrings
import app.cache.probe.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * The path is fixed at construction, so one handler serves one page, and AdFragmentFactory makes a
 * new one for each fragment.
 */
class FlowPathStatusHandler(private val path: FlowPath) : Callback<AdStatus> {
    override fun accept(status: AdStatus) {
        when (status) {
            AdStatus.LOADED -> {
                // XOR-chained string decoding
                val bytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 27).toByte()
                EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
            }
            AdStatus.DISPLAY -> {
                // All three display events go out in this fixed order within one accept call, each
                // with the same path param.
                EventTracker.dispatchEvent(LookupStrings.firstDisplayEvent(), path.param)
                EventTracker.dispatchEvent(LookupStrings.secondDisplayEvent(), path.param)
                EventTracker.dispatchEvent(LookupStrings.thirdDisplayEvent(), path.param)
            }
            AdStatus.FINISH -> {
                // XOR-chained string decoding
                val bytes = byteArrayOf()
                for (i in 18 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 228).toByte()
                EventTracker.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
            }
            else -> {}
        }
    }
}

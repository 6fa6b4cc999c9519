/*
 * Receives an ad result, writes it with a prefix to the listener's logger, and reports two status
 * cases to listener.draw.returnAdResult together with the stored placement id and ad key.
 */
package app.h5.play.popup

import android.widget.FrameLayout
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2
import app.tallara.TallaRaActivity.TallaRaCallback

class AdResultConsumer(
    val placementId: String,
    val adKey: String,
    val listener: TallaRaCallback,
    layout: FrameLayout,
) : Callback2<AdResult<AdSlotInfo>> {

    override fun accept(obj: AdResult<AdSlotInfo>) {
        val result = obj
        // 逐字节异或解码日志前缀
        val bytes = byteArrayOf()
        for (i in 14 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 195).toByte()
        listener.logger.log(String(bytes, Charsets.UTF_8) + ':' + result)

        // The dispatch uses the enum ordinal, so reordering the status constants changes what is
        // reported: ordinal 3 sends 0, ordinal 7 sends 1, and any other status is only logged.
        when (result.status.ordinal) {
            3 -> listener.draw.returnAdResult(placementId, 0, adKey)
            7 -> listener.draw.returnAdResult(placementId, 1, adKey)
            else -> {}
        }
    }
}

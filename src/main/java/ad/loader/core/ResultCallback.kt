package ad.loader.core

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import android.os.Handler
import android.os.Looper
import app.home.menu.config.Callback2

/** Hands an ad result to the caller's callback on the main thread, where the screens that asked for it live. */
class ResultCallback(private val callback: Callback2<AdResult<AdSlotInfo>>) : Callback2<AdResult<AdSlotInfo>> {

    override fun accept(t: AdResult<AdSlotInfo>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(t)
        } else {
            Handler(Looper.getMainLooper()).post { callback.accept(t) }
        }
    }
}

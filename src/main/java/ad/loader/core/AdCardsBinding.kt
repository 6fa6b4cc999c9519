package ad.loader.core

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2

/** A readiness check loads the ad into the cache only; its result goes nowhere. */
object AdCardsBinding {
    val pendingCallback = Callback2<AdResult<AdSlotInfo>> { }
}

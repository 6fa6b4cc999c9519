package app.cleanup.ad

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2

/** The recycle-bin dialog's banner shows itself in its container; its load result needs nothing more. */
class BannerAdListener : Callback2<AdResult<AdSlotInfo>> {
    override fun accept(t: AdResult<AdSlotInfo>) {}
}

package app.news.core.common

import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.home.menu.config.Callback2

/** Hears the result of the ad a news page asks for. */
interface ProgressConsumer : Callback2<AdResult<AdSlotInfo>>

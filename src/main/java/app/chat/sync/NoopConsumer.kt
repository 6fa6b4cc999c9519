/*
 * Implements an ad result callback that ignores every result, for calls that require a callback.
 */
package app.chat.sync

import app.home.menu.config.Callback2 as ResultCallback
import ad.slot.info.AdSlotInfo
import ad.loader.core.entity.AdResult

object NoopConsumer : ResultCallback<AdResult<AdSlotInfo>> {
    override fun accept(t: AdResult<AdSlotInfo>) {}
}

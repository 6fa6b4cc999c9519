package app.chat.sync

import app.ad.callback.ResultCallback
import ad.loader.core.entity.AdResult

object NoopConsumer : ResultCallback<AdResult> {
    override fun accept(t: AdResult?) {}
}

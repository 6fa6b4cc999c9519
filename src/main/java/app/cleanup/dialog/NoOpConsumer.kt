package app.cleanup.dialog

import ad.loader.core.entity.AdResult
import app.home.menu.config.Callback2

/** [Callback2] that ignores the [AdResult] it receives. */
val NoOpConsumer: Callback2<AdResult<*>?> = Callback2<Any?> { /* intentionally empty */ }

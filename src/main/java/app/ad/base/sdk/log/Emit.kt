package app.ad.base.sdk.log

import ad.loader.core.ConfigKeyProvider
import app.ad.base.sdk.model.LogLevel

/** Writes an ad-module log line through the ad module's logger. */
fun LogLevel.emit(tag: String, message: String) = ConfigKeyProvider.info(tag, message)

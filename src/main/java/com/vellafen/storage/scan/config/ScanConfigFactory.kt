package com.vellafen.storage.scan.config

/** What one cache scan may do: a scan that is not [enabled] reports nothing. */
class ScanConfig(val enabled: Boolean)

object ScanConfigFactory {
    fun create(enabled: Boolean) = ScanConfig(enabled)
}

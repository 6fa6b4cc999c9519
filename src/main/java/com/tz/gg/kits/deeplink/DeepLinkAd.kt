package com.tz.gg.kits.deeplink

/** The ad placements a deep link /<position>/<id> can open; the callers don't show which, so there are none. */
enum class DeepLinkAd(val position: String)

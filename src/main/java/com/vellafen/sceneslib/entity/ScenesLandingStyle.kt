package com.vellafen.sceneslib.entity

/** How a scene's landing page is laid out (by ordinal: header with guide, blank header, clean header). */
enum class ScenesLandingStyle {
    SPEED,
    NEWS,
    CLEAN,
}

package com.vellafen.sceneslib.entity

/** The kind of feature a scene card leads to. */
enum class SceneCategory {
    WIFI,
    CLEANER,
}

package com.mc.cpyr.lib_common.utils

/** Where an award came from. */
enum class Source {
    COLLECTION, LOGIN
}

package com.mc.cpyr.lib_common.utils

/** The game modes: the lucky wheel, the idiom quiz and the scratch card. */
enum class Model {
    LOTTERY, PHRASE, SCRATCH
}

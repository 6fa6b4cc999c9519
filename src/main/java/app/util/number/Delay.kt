package app.util.number

import kotlin.math.roundToInt

/** A delay read as a decimal (ping's "12.345" ms) in whole milliseconds. */
fun Float.toDelay(): Int = roundToInt()

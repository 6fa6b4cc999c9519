package core.base.weather.module.presentation.util.ext

/** The lowest and the highest value, or null for an empty list. */
fun List<Int>.acquireMinMaxValue(): Pair<Int, Int>? {
    val min = minOrNull() ?: return null
    return Pair(min, maxOrNull()!!)
}

package app.model

/** A range of a scene's progress, in percent: from [first] to [second]. */
data class IntPair(val first: Int, val second: Int)

package common.state

/** A loading step's progress in percent. */
class LoadProgress(@JvmField val percent: Int)

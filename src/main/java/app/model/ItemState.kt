package app.model

/** An entry of a menu or list, told apart by its [type]. */
open class ItemState(val type: Int)

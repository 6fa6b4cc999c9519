package app.model

/**
 * An entry of a menu or list, told apart by its [type]; [time] is when it was last used and [icon] its picture.
 * The two flags the callers hand over are read by nobody in the first commit, so they are not kept.
 */
open class ItemState(val type: Int, var time: Long = 0, needSync: Boolean = false, isCache: Boolean = false) {
    var icon: Int = 0
}

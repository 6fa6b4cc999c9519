package lib.collections

/** Lets an array be walked as an Iterable. */
object ArrayIterables {
    fun <T> of(array: Array<T>): Iterable<T> = array.asIterable()
}

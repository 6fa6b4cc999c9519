package app.common.function

/** A callback handed one value (a tapped item). */
fun interface ImageHolder<T> {
    fun accept(value: T)
}

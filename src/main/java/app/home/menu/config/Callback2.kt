package app.home.menu.config

/** A callback handed one value: a result, a status or a flag. */
fun interface Callback2<in T> {
    fun accept(t: T)
}

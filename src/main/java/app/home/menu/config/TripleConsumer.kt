package app.home.menu.config

/** A callback handed three values at once (a count, a position and a flag; or a page, a result and a type). */
fun interface TripleConsumer<in A, in B, in C> {
    fun accept(a: A, b: B, c: C)
}

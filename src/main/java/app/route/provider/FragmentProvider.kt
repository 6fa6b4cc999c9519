package app.route.provider

/** Hands out a tab's page. */
interface FragmentProvider<out T> {
    fun get(): T
}

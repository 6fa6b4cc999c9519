package support.core.util.delegate

/** Lazy values made on first use, guarded for use from several threads. */
object Lazies {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}

package support.functions

/** The one-value callback the browser page hands to the uri router. */
typealias Consumer<T> = androidx.core.util.Consumer<T>

package app.monitor.manager

abstract class ValueHolder<T> @JvmOverloads internal constructor() {
    @JvmField
    var value: T? = null
}

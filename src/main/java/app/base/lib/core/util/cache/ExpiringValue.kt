package app.base.lib.core.util.cache

/** A value that holds for [ttlMs] after it was set; get answers null once it has expired. */
class ExpiringValue<T>(private val ttlMs: Long) {

    private var value: T? = null

    private var setAt = 0L

    fun get(): T? = if (System.currentTimeMillis() - setAt < ttlMs) value else null

    fun set(newValue: T?) {
        value = newValue
        setAt = System.currentTimeMillis()
    }
}

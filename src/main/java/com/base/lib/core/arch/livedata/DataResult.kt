package com.base.lib.core.arch.livedata

/** A state that a page watches: [Loading] while its answer is awaited, [Success] with the answer ([Success.value]), [Error]; all carry [data]. */
open class DataResult<T>(val data: T?) {
    class Success<T>(val value: T) : DataResult<T>(value)

    class Loading<T>(data: T) : DataResult<T>(data)

    /** A failed answer (the hotspot page's observers name it; nothing here sets it yet). */
    class Error<T> : DataResult<T>(null)
}

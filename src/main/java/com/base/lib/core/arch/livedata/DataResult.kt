package com.base.lib.core.arch.livedata

/** A state that a page watches: [Loading] while its answer is awaited, [Success] with the answer; both carry [data]. */
open class DataResult<T>(val data: T?) {
    class Success<T>(data: T) : DataResult<T>(data)

    class Loading<T>(data: T) : DataResult<T>(data)
}

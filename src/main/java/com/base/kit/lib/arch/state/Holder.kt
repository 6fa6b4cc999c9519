package com.base.kit.lib.arch.state

/** One state of a page's load: a value that arrived, a failure with its message, or progress so far. */
sealed class Holder<T>(val value: T?) {
    class Event<T>(value: T) : Holder<T>(value)

    class ErrorEvent<T>(val message: String, value: T?) : Holder<T>(value)

    class Progress<T>(value: T) : Holder<T>(value)
}

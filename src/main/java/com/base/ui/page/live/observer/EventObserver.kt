package com.base.ui.page.live.observer

import androidx.lifecycle.Observer

/** Hands each value of a LiveData event on to [observer]. */
class EventObserver<T>(private val observer: Observer<T?>) : Observer<T?> {
    override fun onChanged(value: T?) {
        observer.onChanged(value)
    }
}

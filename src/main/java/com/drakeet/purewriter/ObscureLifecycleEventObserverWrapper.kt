package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.ObscureLifecycleEventObserver

// Registers an observer with a lifecycle; equal to any wrapper of the same observer, so a new wrapper removes it.
class ObscureLifecycleEventObserverWrapper(
    private val observer: ObscureLifecycleEventObserver
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = observer.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}

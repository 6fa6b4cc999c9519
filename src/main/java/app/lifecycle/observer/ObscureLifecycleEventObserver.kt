package app.lifecycle.observer

import androidx.lifecycle.LifecycleEventObserver

/** A lifecycle event observer registered through its wrapper. */
interface ObscureLifecycleEventObserver : LifecycleEventObserver

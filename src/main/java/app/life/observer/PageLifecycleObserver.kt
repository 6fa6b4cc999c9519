package app.life.observer

import androidx.lifecycle.DefaultLifecycleObserver

/** A page's lifecycle callbacks, all six written out by the page. */
interface PageLifecycleObserver : DefaultLifecycleObserver

package ads.loader.timer

import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import sdk.logging.ErrorLogger

/** An ad kept fresh on a timer: when it was last loaded, how long it stays fresh, and the running timer. */
open class AdLoader<T> {
    @JvmField var lastLoadTime = 0L
    @JvmField var refreshInterval = 0L
    @JvmField var refreshTimer: Disposable? = null

    // Refreshes asked for so far; each one stretches the interval (BooleanConsumer); the phone-screen tip shows one less.
    @JvmField var retryCount = 0
    @JvmField var job: Job? = null
    val logger: ErrorLogger.Logger = ErrorLogger.create(javaClass.simpleName)

    // A page's loader builds and loads its own request; no first-commit line shows one.
    open fun createRequest(key: String?): Any? = throw UnsupportedOperationException("no page loader")

    open fun loadAsync(request: Any?): Unit = throw UnsupportedOperationException("no page loader")
}

package ads.loader.timer

import io.reactivex.rxjava3.disposables.Disposable

/** An ad kept fresh on a timer: when it was last loaded, how long it stays fresh, and the running timer. */
open class AdLoader<T> {
    @JvmField var lastLoadTime = 0L
    @JvmField var refreshInterval = 0L
    @JvmField var refreshTimer: Disposable? = null

    /** The count the phone-screen tip shows (one less than this). */
    @JvmField var retryCount = 0
}

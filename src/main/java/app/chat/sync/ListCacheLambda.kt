package app.chat.sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

/**
 * Keeps a non-empty list in [FeedCache.logBuffer] and writes it on the IO scheduler.
 */
object ListCacheLambda : Lambda<Unit>(1), (List<FeedEntry>) -> Unit {
    override fun invoke(list: List<FeedEntry>) {
        if (list.isEmpty()) {
            return
        }
        synchronized(FeedCache.logBuffer) {
            FeedCache.logBuffer.add(list)
            if (!list.isEmpty()) {
                Observable.fromCallable(ListCacheWriter(list))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onNext = CacheWriteLambda)
            }
        }
    }
}

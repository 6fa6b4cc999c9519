/*
 * Adds each non-empty list of feed items to the shared in-memory page cache, then starts an
 * asynchronous write of that list. Errors from the write go to PageErrorConsumer, and each emitted
 * value goes to CacheWriteLambda.
 */
package app.chat.sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

/**
 * Keeps a non-empty list in [FeedStore.cachedPages] and writes it on the IO scheduler.
 */
object ListCacheLambda : Lambda<Unit>(1), (List<FeedItem>) -> Unit {
    override fun invoke(list: List<FeedItem>) {
        // Empty lists are neither cached nor written.
        if (list.isEmpty()) {
            return
        }
        // Locking on the shared list guards the add against concurrent callers.
        synchronized(FeedStore.cachedPages) {
            FeedStore.cachedPages.add(list)
            if (!list.isEmpty()) {
                // subscribeOn moves the writer onto an IO thread, so the lock covers only the add
                // and the subscription, not the write itself.
                Observable.create(ListCacheWriter(list))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = PageErrorConsumer::accept, onNext = CacheWriteLambda)
            }
        }
    }
}

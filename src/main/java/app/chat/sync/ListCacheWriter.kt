/*
 * Rx source that writes the items as JSON under FeedStore's cache key, then emits their count and
 * completes; exceptions become onError.
 */
package app.chat.sync

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import jsonkit.core.util.GsonUtil

class ListCacheWriter<T>(@JvmField val items: List<T>) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            FeedStore.cache.put(FeedStore.cacheKey, GsonUtil.getGson().toJson(items))
            // A disposed subscriber gets nothing, even though the write has already happened.
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}

package app.chat.sync

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import shared.json.factory.GsonFactory

class ListCacheWriter<T>(@JvmField val items: List<T>) : ObservableOnSubscribe<Int> {
    override fun subscribe(emitter: ObservableEmitter<Int>) {
        try {
            FeedStore.cache.put(FeedStore.cacheKey, GsonFactory.gson().toJson(items))
            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}

package app.chat.sync

import io.reactivex.Observable
import io.reactivex.functions.Function

object LongMapper : Function<Long, Observable<Any>> {
    // Every tick maps to the same shared stream instance.
    override fun apply(provider: Long): Observable<Any> =
        Observable.empty()
}

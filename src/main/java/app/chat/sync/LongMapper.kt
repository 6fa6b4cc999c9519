package app.chat.sync

import io.reactivex.Observable
import io.reactivex.functions.Function

object LongMapper : Function<Long, Observable<Any>> {
    // Every tick maps to the same shared stream instance.
    override fun apply(provider: Long): Observable<Any> =
        o00o00.oooO0oO.oooO0oO.o0OOOoOo.o0OOOoOo.o00o0ooo.Oooo0.oo0OO0o0
}

package ads.loader.timer

import o00o00.oooO0oO.oooO0oO.o00o0O0.oOOOo0O
import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2

internal class ResultConsumer<T>(private val host: AdLoader<*>) : o0OOOoOo_2<T> {

    override fun accept(o: T) {
        host.refreshTimer = o as oOOOo0O?
    }
}

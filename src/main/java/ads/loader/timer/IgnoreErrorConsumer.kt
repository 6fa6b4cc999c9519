package ads.loader.timer

import o00o00.oooO0oO.oooO0oO.o00o0ooo.o0OOOoOo_2

internal object IgnoreErrorConsumer : o0OOOoOo_2<Throwable> {

    override fun accept(t: Throwable) {
        // Errors are swallowed.
    }
}

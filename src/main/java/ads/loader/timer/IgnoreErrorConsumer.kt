/*
 * Accepts every Throwable and does nothing with it.
 */
package ads.loader.timer

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Errors are swallowed.
    }
}

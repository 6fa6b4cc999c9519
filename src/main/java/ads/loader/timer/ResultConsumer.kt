/*
 * Stores each emitted value, cast to Disposable, as the host's refreshTimer.
 */
package ads.loader.timer

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ResultConsumer<T : Any>(private val host: AdLoader<*>) : Consumer<T> {

    override fun accept(o: T) {
        host.refreshTimer = o as Disposable?
    }
}

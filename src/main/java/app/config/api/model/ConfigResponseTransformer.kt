/*
 * Applies subscribeOn(io) to a configuration request, so subscribing happens on an io thread. With
 * no observeOn here, results arrive there too. INSTANCE can be shared because the transformer
 * holds no state.
 */
package app.config.api.model

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** The configuration request runs off the main thread. */
class ConfigResponseTransformer : ObservableTransformer<ApiResponse<OnlineConfig>, ApiResponse<OnlineConfig>> {
    override fun apply(upstream: Observable<ApiResponse<OnlineConfig>>): ObservableSource<ApiResponse<OnlineConfig>> =
        upstream.subscribeOn(Schedulers.io())

    companion object {
        @JvmField
        val INSTANCE = ConfigResponseTransformer()
    }
}

/*
 * Builds Retrofit's RxJava3 call adapter factory, so each call it adapts subscribes on the given
 * scheduler, not the caller's thread.
 */
package lib.network.adapter.call

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object CallAdapterFactories {
    fun observable(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}

package app.sdk.api.helper.adapter

import io.reactivex.Scheduler
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/** Lets services return RxJava 2 types; without a scheduler the calls run synchronously on subscribe. */
class CallAdapterFactory(scheduler: Scheduler?) : CallAdapter.Factory() {

    private val delegate: CallAdapter.Factory =
        if (scheduler == null) RxJava2CallAdapterFactory.create() else RxJava2CallAdapterFactory.createWithScheduler(scheduler)

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        delegate.get(returnType, annotations, retrofit)
}

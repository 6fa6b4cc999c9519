/*
 * Reads the request string from the shared reference and fetches it through SessionManager's API
 * service. The response is transformed, checked, reported, moved to the Android main thread and
 * handed to SessionCallback. The Disposable is stored as SessionManager.refreshJob.
 */
package app.config.api.model

import app.proxy.remote.report.api.CountdownOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ConfigSubscribeCoroutine(
    private val param: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = param.element

        // shared by the capture step and the result handler
        val result = Ref.ObjectRef<Any?>()
        // Starts null; ResponseChecker's map step and SessionCallback both use this one holder.
        result.element = null
        val response = SessionManager.apiService.fetch(content)
            .compose(ConfigResponseTransformer.INSTANCE).map(ResponseChecker<Any, Any>(result))
            .doOnNext(ReportConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ClearStateRunnable)

        // The chain is cold until this subscribe. Errors go to CountdownOwner, and doFinally runs
        // ClearStateRunnable whether the chain completes, fails or is disposed.
        SessionManager.refreshJob = response.subscribeBy(
            onError = CountdownOwner,
            onNext = SessionCallback(result)
        )
    }
}

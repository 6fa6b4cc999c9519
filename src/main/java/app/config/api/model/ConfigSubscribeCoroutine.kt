package app.config.api.model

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
        result.element = null
        val response = SessionManager.apiService.fetch(content)
            .compose(ConfigResponseTransformer.INSTANCE).map(AdTmplMediaVBinding(result))
            .doOnNext(ConfigResponseConsumer.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(ConfigChainOperator.INSTANCE)

        SessionManager.refreshJob = response.subscribeBy(
            onError = ConfigErrorHandler.INSTANCE,
            onNext = ConfigResultHandler(result)
        )
    }
}

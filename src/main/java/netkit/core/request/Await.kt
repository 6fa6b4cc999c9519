package netkit.core.request

import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.rx3.awaitFirstOrDefault
import kotlinx.coroutines.rx3.awaitLast
import kotlinx.coroutines.rx3.awaitSingle

enum class AwaitMode { FIRST, FIRST_OR_DEFAULT, LAST, SINGLE }

/** Suspends for one item of the request, chosen by [mode]; [default] answers an empty one in FIRST_OR_DEFAULT. */
suspend fun <T : Any> ObservableSource<T>.await(mode: AwaitMode, default: T?): T = when (mode) {
    AwaitMode.FIRST -> awaitFirst()
    AwaitMode.FIRST_OR_DEFAULT -> awaitFirstOrDefault(default!!)
    AwaitMode.LAST -> awaitLast()
    AwaitMode.SINGLE -> awaitSingle()
}

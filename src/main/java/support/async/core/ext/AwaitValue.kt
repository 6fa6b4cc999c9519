package support.async.core.ext

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** Suspends until the single result is there. */
suspend fun <T : Any> Single<T>.awaitValue(): T = await()

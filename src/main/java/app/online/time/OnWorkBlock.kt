package app.online.time

import kotlinx.coroutines.CoroutineScope

/** The block the time worker launches: one tick of each registered task. */
class OnWorkCoroutine(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = onWork()
}

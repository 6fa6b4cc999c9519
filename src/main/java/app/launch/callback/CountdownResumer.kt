package app.launch.callback

import sdk.logging.ErrorLogger as LaunchLogger
import codec.strings.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

// Resumes the continuation with true once the counter has dropped to zero or below
class CountdownResumer(val remaining: AtomicInteger,
                       val continuation: Continuation<Boolean>) : Runnable {

    override fun run() {
        LaunchLogger.getInstance().log(StringDecoder.decode(byteArrayOf(), 171) + remaining.get())
        if (remaining.get() <= 0) {
            continuation.resumeWith(Result.success(true))
        }
    }
}

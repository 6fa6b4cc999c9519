/*
 * Turns a Boolean callback into a coroutine result: accept logs the value and then resumes the
 * suspended continuation with it. A Continuation can be resumed only once, so accept must fire
 * once.
 */
package app.scenes.envelopetest.listeners

import app.home.menu.config.Callback2
import app.shell.Logger
import codec.strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BooleanResumeConsumer<T>(
    val continuation: Continuation<Boolean>
) : Callback2<Any?> {
    override fun accept(value: Any?) {
        (value as Boolean).also { result: Boolean ->
            Logger.logInfo(StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 58) + result)
            continuation.resume(result)
        }
    }

}

/*
 * Emits one Long, the milliseconds between two back-to-back clock reads, then logs it and
 * completes.
 */
package app.chat.sync

import codec.strings.StringDecoder
import app.chat.logging.Loggers as IncNewsFeedListBinding
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object ElapsedTimer : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val start = System.currentTimeMillis()
        val elapsed = System.currentTimeMillis() - start
        IncNewsFeedListBinding.instance.debug(StringDecoder.decode(byteArrayOf(), 156) + elapsed)

        // When the subscriber has already disposed, this check skips both onNext and onComplete.
        if (!emitter.isDisposed) {
            emitter.onNext(elapsed)
            emitter.onComplete()
        }
    }

}

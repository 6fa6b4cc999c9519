/*
 * Emits the session tracker's current timestamp once to each new subscriber while the emitter is
 * live, without ever signalling completion.
 */
package app.ad.storage

import app.data.session.state.tracker.SessionTracker
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object LongEmitterSubscriber : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        if (!emitter.isDisposed) {
            val value = SessionTracker.getInstance().getTimestamp()
            emitter.onNext(value)
        }
    }
}

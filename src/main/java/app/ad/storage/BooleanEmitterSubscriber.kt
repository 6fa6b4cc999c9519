/*
 * Emits the session tracker's current enabled flag once to each new subscriber, skipping the read
 * if the emitter is already disposed, and never signals completion.
 */
package app.ad.storage

import app.data.session.state.tracker.SessionTracker
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

object BooleanEmitterSubscriber : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            val value = SessionTracker.getInstance().isEnabled()
            emitter.onNext(value)
        }
    }
}

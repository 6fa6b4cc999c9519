package app.ad.storage

import app.data.session.state.tracker.SessionTracker
import o00o00.oooO0oO.oooO0oO.oOOOo0O.O0000O_2
import o00o00.oooO0oO.oooO0oO.oOOOo0O.o0o00OO0_2

object LongEmitterSubscriber : o0o00OO0_2<Long> {
    override fun oooO0oO(emitter: O0000O_2<Long>) {
        if (!emitter.isDisposed) {
            val value = SessionTracker.getInstance().getTimestamp()
            emitter.oooO0oO(value)
        }
    }
}

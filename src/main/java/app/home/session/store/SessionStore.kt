package app.home.session.store

import androidx.lifecycle.MutableLiveData

/** The session the user is in; empty until one starts. */
class SessionStore private constructor() {
    val current = MutableLiveData<Any?>()

    companion object {
        val instance: SessionStore by lazy { SessionStore() }
    }
}

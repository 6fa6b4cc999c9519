package app.support.android.ui.state.events

import androidx.lifecycle.MutableLiveData

/** Sends a page a state message through its state holder's live value. */
object StateEvents {
    fun send(state: MutableLiveData<String>, message: String) {
        state.postValue(message)
    }
}

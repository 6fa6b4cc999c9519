package app.shared.session

import androidx.lifecycle.MutableLiveData

/** Time left in the current session, in ms; negative or unset once it has run out. */
object SessionTimer {
    val remainingTime = MutableLiveData<Long?>()
}

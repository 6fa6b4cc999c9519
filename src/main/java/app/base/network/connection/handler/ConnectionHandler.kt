package app.base.network.connection.handler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/** The one Wi-Fi connection attempt under way; a new attempt or leaving the dialog cancels it. */
object ConnectionHandler {

    var current: Job? = null

    @JvmStatic
    fun cancelCurrentConnection(reason: String) {
        current?.cancel(CancellationException(reason))
        current = null
    }
}

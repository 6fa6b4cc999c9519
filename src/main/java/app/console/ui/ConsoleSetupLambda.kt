/*
 * Calls SessionManager.update(true), then sends a decoded message into the holder's state
 * LiveData.
 */
package app.console.ui

import app.config.api.model.SessionManager
import app.support.android.ui.state.events.StateEvents
import codec.strings.StringDecoder

class ConsoleSetupLambda(val viewModel: ConsoleStateHolder){
    suspend operator fun invoke() {
        SessionManager.INSTANCE.update(true)
        StateEvents.send(viewModel.getState(), StringDecoder.decode(kotlin.ByteArray(0), 19))
    }
}

package app.fragment.safe

import androidx.lifecycle.Observer
import app.config.api.model.OnlineConfig

/** Hears each new online-config session once the app is ready; no line shows what it does with it. */
class ResultObserver(val state: AppState.State) : Observer<OnlineConfig?> {
    override fun onChanged(value: OnlineConfig?) {
    }
}

package app.eldatec

import app.core.recycler.BaseViewModel
import data.security.ScannerHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import app.device.util.ScopeLauncher
import app.home.menu.config.Callback2

class EldaTecViewModel(
    val repository: ScannerHolder
) : BaseViewModel() {

    var percentJob: Job? = null
    val percentLiveData = MutableLiveData<Float>()


    var loadJob: Job? = null
    var adLoaded = false

    override fun onCleared() {
        loadJob?.cancel()
        percentJob?.cancel()
    }

    // Raises the percentage while background apps are stopped; [onDone] hears true at the end.
    fun observePercent(onDone: Callback2<Boolean>) {
        loadJob = ScopeLauncher.launch(this) { startCheckCoroutine(this, onDone) }
    }

    // true once the ad has loaded, false if the limit runs out first
    suspend fun waitAdLoadEnd(limit: Long) = withTimeoutOrNull(limit) {
        while (adLoaded == false) delay(100)
        return@withTimeoutOrNull true
    } ?: false

}

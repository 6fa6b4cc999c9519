package ui.splash

import app.core.recycler.BaseViewModel
import common.livedata.CashLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class SplashViewModel : BaseViewModel() {
    val progress = CashLiveData<Float>()

    private var job: Job? = null

    override fun onCleared() {
        job?.cancel()
    }

    // Reports the elapsed share of the timeout as a percentage every 100 ms until it has passed
    suspend fun loadTimeout(duration: Long) {
        val start = System.currentTimeMillis()
        delay(100)
        while (true) {
            val elapsed = System.currentTimeMillis() - start
            if (elapsed >= duration) return
            progress.update(elapsed * 100f / duration)
            delay(100)
        }
    }
}

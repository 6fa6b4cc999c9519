package app.networktest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.result.StatusResult
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Job

/**
 * The speed-test page's state: the running download, its time-out job, the measured speed, the Wi-Fi link's rated
 * speed ([maxAmount], Mbps) and the progress; [animationRunning] while the page's steps run.
 */
class NetworkTestViewModel : ViewModel() {
    var downloadManager: NetworkDownloadManager? = null
    var job: Job? = null

    /** code 0 with the speed in bytes/s while downloading; code -1 with the message when the download failed. */
    val resultLiveData = MutableLiveData<StatusResult<Long>>()
    val progress = MutableLiveData<Float>()
    val maxAmount = MutableLiveData<Int>()
    var animationRunning = false

    companion object {
        /** The page's animation has ended: its steps no longer count as running (the page reads this when it goes). */
        @JvmStatic
        fun onAnimEnd(model: NetworkTestViewModel) {
            model.animationRunning = false
        }
    }
}

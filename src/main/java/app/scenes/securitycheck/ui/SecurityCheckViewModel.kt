/*
 * Builds a three-step security check as a Group2 of named callbacks and reports its state through
 * two LiveData fields. getTaskData resets progress to 0; each callback then reads the current
 * Wi-Fi info, runs one check, adds one to retryCount when that check returns false, and sets
 * progress to 30, 60 and then 100. Those values only climb if the tasks run in list order. The
 * checks themselves live in CheckEncrypt, checkDnsStateLambda and the repository.
 */
package app.scenes.securitycheck.ui

import androidx.lifecycle.MutableLiveData
import app.core.recycler.BaseViewModel
import app.model.Group2
import app.cache.data.NamedAction as NamedCallback
import app.network.receiver.NetworkStateManager
import data.security.SecurityCheckRepository
import app.security.impl.checkDnsStateLambda
import app.security.impl.CheckEncrypt
import concurrency.dispatch.AppDispatchers
import kotlinx.coroutines.withContext
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

/**
 * ViewModel for security check operations
 */
class SecurityCheckViewModel(
    private val securityCheckCountRepository: SecurityCheckRepository
) : BaseViewModel() {

    /**
     * Percent from 0 to 100. getTaskData sets it to 0 and each task raises it, so the whole run
     * gives 0, 30, 60, 100.
     */
    val progress = MutableLiveData<Float>()

    /**
     * Counts failed checks and starts as null, which is read as 0. getTaskData never resets it, so
     * two failures in one run and one in the next leave 3.
     */
    var retryCount = MutableLiveData<Int>()

    fun getTaskData() : Group2 {
        progress.value = 0f
        val list = mutableListOf<NamedCallback>()
        list.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 157)) {

            val wifiInfo = NetworkStateManager.instance.getWifiInfo()
            securityCheckCountRepository.scope
            // Only the check itself runs on the io dispatcher. The LiveData writes after it use
            // setValue, so the callback must resume on the main thread.
            val isWpa = withContext(AppDispatchers.io) { CheckEncrypt(wifiInfo).checkEncrypt() }
            if(!isWpa)
                retryCount.value = (retryCount.value ?: 0) + 1
            progress.value = 30f
            // Returns true even when the check fails, so a failure shows up only in retryCount.
            true
        })
        list.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 45)) {
            NetworkStateManager.instance.getWifiInfo()
            securityCheckCountRepository.scope
            val isPart = withContext(AppDispatchers.io) { checkDnsStateLambda() }

            if(!isPart)
                retryCount.value = (retryCount.value ?: 0) + 1
            progress.value = 60f
            true
        })
        list.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 56)) {
            val wifiInfo = NetworkStateManager.instance.getWifiInfo()
            // Unlike the first two tasks, this check runs on the caller's context, not on io.
            val isPass = securityCheckCountRepository.checkNetworkSecurity(wifiInfo)

            if(!isPass)
                retryCount.value = (retryCount.value ?: 0) + 1
            progress.value = 100f
            true
        })
        return Group2(title = StringDecoder.decode(byteArrayOf(), 170), desc = "", tasks = list)
    }

    private companion object {
        init {
            // Result is not used.
            StringDecoder.decode(byteArrayOf(), 41)
        }
    }
}

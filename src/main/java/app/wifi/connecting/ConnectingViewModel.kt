/*
 * Holds the three progress slots behind the connecting dialog and starts the coroutines that drive
 * them: connect runs ConnectingContinuation, defaultNetworkTest runs VerifyConnectWifiContinuation
 * and startTimeout runs ConnectTimeoutLambda. The two continuations shown end through
 * connectFinish, which settles the type-3 slot and dismisses the dialog.
 */
package app.wifi.connecting

import androidx.fragment.app.DialogFragment
import codec.strings.StringDecoder as ByteDecoder
import common.livedata.CashLiveData
import app.core.recycler.BaseViewModel
import app.device.util.launch
import codec.strings.StringDecoder
import app.model.descriptor.SlotDescriptor
import app.wifi.data.WifiRepository
import app.network.receiver.WifiInfo
import kotlinx.coroutines.Job

class ConnectingViewModel(val repository: WifiRepository) : BaseViewModel() {

    val items = CashLiveData<List<SlotDescriptor>>()

    val statusLiveData = CashLiveData<Int>()

    val progressLiveData = CashLiveData<Float>()

    /**
     * Holds only the job started by connect, replaced on each call, and onCleared cancels just
     * that one.
     */
    private var job: Job? = null

    init {
        var item1 = SlotDescriptor(
            type = 1,
            title = StringDecoder.decode(byteArrayOf(), 104)
        )

        var item2 = SlotDescriptor(
            type = 2,
            title = ByteDecoder.decode(byteArrayOf(), 117)
        )
        var item3 = SlotDescriptor(
            type = 3,
            title = StringDecoder.decode(byteArrayOf(), 245)
        )
        // Slots are stored in type order 1, 2, 3, and later state changes mutate these same
        // objects in place instead of posting a new list.
        items.value = mutableListOf<SlotDescriptor>().apply {
            add(item1)
            add(item2)
            add(item3 )
        }
    }

    override fun onCleared() {
        job?.cancel()
    }

    companion object {
        @JvmField
        val defaultIndex = 0

        init {
            ByteDecoder.decode(byteArrayOf(), 77)
        }
    }




    fun getItems():List<SlotDescriptor>? = items.value

    fun connect(dialog: DialogFragment, config: WifiInfo, ssid: String) {
        job = launch { ConnectingContinuation(this, config, ssid, dialog)() }
    }

    // the dialog's state observer asks this once the platform reports the network connected
    fun defaultNetworkTest(owner: ConnectingDialogFragment, config: WifiInfo) {
        launch { VerifyConnectWifiContinuation(this, config, owner)() }
    }

    fun startTimeout(owner: ConnectingDialogFragment, timeoutMillis: Long) {
        launch { ConnectTimeoutLambda(this, timeoutMillis, owner).invokeSuspend() }
    }

     fun connectFinish(dialog: DialogFragment, connectSuc: Boolean){
        launch {
            getItems()?.forEach {
                if (it.type == 3 ) {
                    // Success sets type 3 to state 3 and failure to state 2, and the code is
                    // published before the dismiss.
                    it.state = if (connectSuc) 3 else 2
                    statusLiveData.value = it.code
                }
            }
            // dismissAllowingStateLoss lets the dismiss go through even after the host has saved
            // its state.
            dialog.dismissAllowingStateLoss()
        }
    }

}

/*
 * Runs one connection attempt as a suspend call: it moves the type-1 slot to state 2, asks the
 * repository's data store to verify the network for this WifiInfo and SSID, then either advances
 * the slots or ends the dialog.
 */
package app.wifi.connecting

import androidx.fragment.app.DialogFragment
import app.network.receiver.WifiInfo

class ConnectingContinuation(
    private val viewModel: ConnectingViewModel,
    private val dialog: WifiInfo,
    private val ssid: String,
    private val connectingDialog: DialogFragment
) {
    suspend operator fun invoke() {
        viewModel.getItems()?.forEach {
            if (it.type == 1 ) {
                it.state = 2
                viewModel.statusLiveData.value = it.code
            }
        }

        // The Boolean from verifyConnect picks the branch below; until it returns, only the type-1
        // slot has changed.
        val isConnecting = viewModel.repository.dataStore.verifyConnect(dialog, ssid)
        // On true, types 1 and 2 end at state 3 and type 3 moves to state 2, and each change
        // republishes that slot's code.
        if (isConnecting){
            viewModel.getItems()?.forEach {
                when (it.type) {
                    1 -> {
                        it.state = 3
                        viewModel.statusLiveData.value = it.code
                    }
                    2 -> {
                        it.state = 3
                        viewModel.statusLiveData.value = it.code
                    }
                    3 -> {
                        it.state = 2
                        viewModel.statusLiveData.value = it.code
                    }
                }
            }
        }else{
            // A failed verify goes straight to connectFinish(false), which sets type 3 to state 2
            // and dismisses the dialog.
            viewModel.connectFinish(connectingDialog, false)
        }
    }
}

package app.wifi.connecting

import androidx.lifecycle.Observer
import app.network.receiver.NetworkStatus
import app.network.receiver.WifiInfo
import app.system.Logger
import app.ui.toast.ToastUtil
import app.wifi.scan.ui.WifiScanner

class StateObserver<T>(val owner: ConnectingDialogFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val value = value as NetworkStatus
        if (value.connected) {
            Logger.log(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 215),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 55) + value
            )
            // 按网络状态的序号分别处理
            when (value.networkState.ordinal) {
                2 -> {
                    owner.viewModel.defaultNetworkTest(owner, owner.stateHolder.field.get() as WifiInfo)
                }
                4 -> {
                    ToastUtil.showToast(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 249))
                    owner.updateState(value.networkState.ordinal)
                    (owner.sharedViewModel as WifiScanner).probeItemNetwork(owner.stateHolder.field.get() as WifiInfo)
                    owner.viewModel.connectFinish(owner, false)
                }
            }
        }
    }
}

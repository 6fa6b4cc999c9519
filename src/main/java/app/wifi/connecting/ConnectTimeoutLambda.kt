package app.wifi.connecting

import app.system.Logger
import app.ui.toast.ToastUtil
import com.vellafen.sceneslib.manager.network.NetworkState
import kotlinx.coroutines.delay

class ConnectTimeoutLambda(
    val viewModel: ConnectingViewModel, val timeoutMillis: Long, val owner: ConnectingDialogFragment
) {
    suspend fun invokeSuspend() {
        val startTime = System.currentTimeMillis()
        // 每秒更新进度条
        delay(1000)
        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= timeoutMillis) break
            viewModel.progressLiveData.value = elapsed * 100.0f / timeoutMillis
            delay(1000)
        }
        // 超时仍未连接上
        Logger.log(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 10),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 42)
        )
        ToastUtil.showToast(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125))
        owner.updateState(NetworkState.ERROR_TIMEOUT.ordinal)
        viewModel.connectFinish(owner, false)
    }
}

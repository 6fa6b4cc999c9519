/*
 * Runs a timed hotspot setup sequence and reports its progress through LiveData. startOp disables
 * Wi‑Fi, applies an ApConfig through WifiHotspotHelper's controller and reads the Wi‑Fi state,
 * marking entries 0, 1 and 2 of apItemsLiveData as status 3 as it goes. Before the last mark it
 * pads the run to at least 8000 ms with waitAdLoadEnd.
 */
package app.ui.scenes.header

import app.model.TypedRecord
import app.tether.wifi.control.WifiHotspotHelper
import app.tether.wifi.control.WifiHotspotHelper.ApConfig
import com.base.lib.core.arch.livedata.DataResult
import com.base.lib.core.arch.livedata.ResultLiveData
import app.core.recycler.BaseViewModel
import sdk.logging.ErrorLogger
import app.log.AppLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class WifiApViewModel : BaseViewModel() {

    // 展示 ap 列表
    val apItemsLiveData = ResultLiveData<List<TypedRecord>>()

    // 加载状态
    val loadingLiveData = ResultLiveData<Boolean>()

    // 配置ApConfig结果
    val opResultLiveData = ResultLiveData<ApConfig>()

    var pendingTask: Runnable? = null

    /**
     * Must run in a coroutine; the three fixed one-second delays make the sequence take about 3000
     * ms plus the hotspot calls before any padding.
     */
    suspend fun startOp() {
        getLogger().log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 86))
        val beforeTime = System.currentTimeMillis()

        getLogger().log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 43))
        // 先禁用
        WifiHotspotHelper.disableWifi()
        delay(1000)
        updateApState(0)

        // 先设置 ap 参数
        getLogger().log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 162))
        val res = ApConfig(
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 180),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 198)
        )
        WifiHotspotHelper.apply {
            disableWifi()
            logger.log(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 96) + res.ssid +
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 179) + res.password + "}"
            )
            val applyConfig = getApController().applyConfig(res)
            // Posts the controller's return value, not the locally built res.
            opResultLiveData.update(DataResult.Success(applyConfig))
        }
        delay(1000)
        updateApState(1)

        getLogger().log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 15))
        val wifiState = WifiHotspotHelper.wifiState
        getLogger().log(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 186) + wifiState
        )
        delay(1000)

        // 减去时间
        val afterTime = System.currentTimeMillis()
        val spendTime = afterTime - beforeTime
        // 有需要等待的延迟
        if (spendTime < 8000) {
            AppLog.logInfo(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 185),
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 208) + (8000 - spendTime) + ")"
            )
            waitAdLoadEnd(8000 - spendTime)
        }
        updateApState(2)
    }

    suspend fun waitAdLoadEnd(
        needWaitMs: Long
    ): Boolean {
        // The loop never ends on its own, so the block only exits by timeout, withTimeoutOrNull
        // yields null and result becomes false; the call simply suspends for needWaitMs.
        val result = withTimeoutOrNull(needWaitMs) {
            // 一直轮询，直到超时结束等待
            while (true) {
                delay(100)
            }
            true
        } ?: false
        AppLog.logInfo(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 58),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 102) + needWaitMs +
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 31) + result + ")"
        )
        return result
    }

    fun getLogger(): ErrorLogger.Logger {
        return ErrorLogger.getLogger(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 185)
        )
    }

    /**
     * Republishes a copied list with status 3 at index; returns silently if no list has been
     * posted, and an index past the list size throws.
     */
    private fun updateApState(index: Int) {
        val list = apItemsLiveData.getResult()?.data?.toMutableList() ?: return
        var record = list[index]
        record = record.copy(status = 3)
        list[index] = record
        apItemsLiveData.update(DataResult.Success(list))
    }

}

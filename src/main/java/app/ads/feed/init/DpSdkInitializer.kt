/*
 * Starts DPSdk with a fixed debug config whose init callback goes to SdkInitListener.INSTANCE,
 * allowing at most three attempts through the shared initRetryCount. initResult is exposed for
 * observers; nothing here writes to it.
 */
package app.ads.feed.init

import android.content.Context
import common.livedata.CashLiveData
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import java.util.concurrent.atomic.AtomicInteger
import logging.impl.LogHelper
import logging.fragment.DefaultTag

object DpSdkInitializer {

    @JvmField
    val initResult = CashLiveData<Boolean?>()

    val initRetryCount = AtomicInteger(0)

    init {
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 179)
    }

    @JvmStatic
    fun init(context: Context) {
        // Example: after three calls the count is 3, so a fourth call only logs an error with that
        // count and returns.
        if (initRetryCount.get() >= 3) {
            LogHelper.e(
                DefaultTag,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 49),
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                    byteArrayOf(),
                    133,
                    StringBuilder()
                        .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 139))
                        .append(initRetryCount.get())
                )
            )
            return
        }
        val config = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener.INSTANCE)
            .build()
        // The count rises before DPSdk.init, so an attempt is counted even if init throws.
        initRetryCount.incrementAndGet()
        DPSdk.init(
            context,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 60),
            config
        )
    }
}

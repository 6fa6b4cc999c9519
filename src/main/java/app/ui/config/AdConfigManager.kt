/*
 * Manages the Kinetic ad SDK through a lazily created singleton. The application forwards
 * attachBaseContext first and then init, and init starts the SDK at most once. ConfigCallback logs
 * each config result. For two config types it launches a coroutine that loads the matching config.
 * It does so when the result is a success, or when nothing is yet held in the matching request
 * store.
 */
package app.ui.config

import ad.config.helper.ConfigHelper
import ad.config.helper.loadConfig
import ad.config.helper.loadSecondaryConfig
import ad.loader.core.ConfigKeyProvider
import logging.impl.log
import ad.loader.core.BaseDialogFragment as ResourceConfig
import ad.sdk.Kinetic
import ad.sdk.callback.cfgCallback
import android.app.Application
import shared.scope.AppScope as MainLauncher
import kotlinx.coroutines.launch
import android.content.Context
import app.storage.util.AppDirs
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder

class AdConfigManager private constructor() {

    /**
     * compareAndSet lets only the first caller, on any thread, start the SDK; later calls do
     * nothing.
     */
    private val initialized = AtomicBoolean(false)
    fun init(application: Application) {
        if (initialized.compareAndSet(false, true)) {
            Kinetic.init(application)
        }
    }

    // Before Application.onCreate: the SDK takes the base context first.
    fun attachBaseContext(application: Application, base: Context) {
        Kinetic.attachBaseContext(application, base)
    }

    companion object {
        /**
         * lazy is synchronized by default, so getInstance and instance always return the same
         * object.
         */
        private val instanceLazy = lazy { AdConfigManager() }
        fun getInstance(): AdConfigManager = instanceLazy.value
        @get:JvmName("instance") val instance: AdConfigManager get() = instanceLazy.value

        init {
            // 类加载时解码一次，结果未使用
            TextDecoder.decode(byteArrayOf(), 3)
        }
    }

    /**
     * 配置加载结果回调
     */
    inner class ConfigCallback : cfgCallback {
        /**
         * 配置加载结果回调
         * 根据配置类型和结果状态进行相应处理
         *
         * @param cfgType 配置类型
         * @param code 配置结果代码
         */
        override fun onConfigResult(cfgType: CFGTYPE?, code: CFGCODE?) {
            AppDirs.log(
                TextDecoder.decode(byteArrayOf(), 161),
                "${TextDecoder.decode(byteArrayOf(), 75)}$cfgType${TextDecoder.decode(byteArrayOf(), 81)}$code"
            )
            // Routing depends on enum order: ordinal 0 loads the primary config and 1 the
            // secondary. A null type gives a null ordinal and falls to the empty branch.
            when (cfgType?.ordinal) {
                0 -> {
                    val configHelper = ConfigHelper
                    val isSuccess = code == CFGCODE.SUCCESS
                    ConfigKeyProvider.log(
                        StringDecoder.decode(byteArrayOf(), 17),
                        StringDecoder.decode(byteArrayOf(), 20) + isSuccess
                    )
                    // Success always loads. A failure loads only when no value is held: failure
                    // with an empty requestCache loads, failure with a cached value skips.
                    if (isSuccess || ResourceConfig.getInstance().requestCache.peekValue() == null) {
                        // 在全局协程作用域的主线程调度器上执行任务
                        MainLauncher.launch { loadConfig() }
                    }
                }

                1 -> {
                    val configHelper = ConfigHelper
                    val isSuccess = code == CFGCODE.SUCCESS
                    ConfigKeyProvider.log(
                        TextDecoder.decode(byteArrayOf(), 194),
                        StringDecoder.decode(byteArrayOf(), 100) + isSuccess
                    )
                    // Same rule as the first branch, but it checks pendingRequests.
                    if (isSuccess || ResourceConfig.getInstance().pendingRequests.peekValue() == null) {
                        // 在全局协程作用域的主线程调度器上执行任务
                        MainLauncher.launch { loadSecondaryConfig() }
                    }
                }

                else -> {

                }
            }
        }
    }

}

package com.proxy.app.config

import com.tz.gg.appproxy.AppCfgState
import sdk.logging.ErrorLogger

/** The state of the SDK's configuration fetch, which the config workers wait on. */
object AppConfigManager {

    @JvmStatic
    var isDebug = false

    @JvmStatic
    @Volatile
    var cfgState = AppCfgState.PENDING

    @JvmStatic
    val logger: ErrorLogger.Logger = ErrorLogger.create("AppConfig")

    @JvmStatic
    val debugHooks = DebugHooks()

    class DebugHooks internal constructor() {
        fun onWorkStart() = logger.debug("config update work started")
    }
}

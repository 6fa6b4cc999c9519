/*
 * Starts and stops Wi-Fi tethering by calling connectivity and Wi-Fi manager methods that it finds
 * at runtime through reflection, logging and swallowing each failure. applyConfig stops any active
 * tethering, pushes the converted configuration to the Wi-Fi manager and then, if tethering is not
 * already running, builds a callback proxy and invokes the start method with it. isTetheringActive
 * drives both getTetherState and the decision to skip starting. The connectivity manager is looked
 * up lazily on first use.
 */
package app.tether.wifi.control

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.os.Handler
import app.common.proxy.generator.ProxyGenerator
import codec.strings.StringDecoder
import sdk.logging.ErrorLogger
import java.io.File
import codec.strings.StringDecoder as TextDecoder

open class WifiTetherManager : WifiApController() {
    /**
     * The service lookup runs once, on the first read of connectivityManager, so context must be
     * usable by then.
     */
    val connectivityManagerLazy = lazy {
        context.getSystemService(
            StringDecoder.decode(byteArrayOf(), 12)
        )
                as ConnectivityManager
    }

    /**
     * Returns the config callers should show: a new config holding the Bluetooth adapter name and
     * an empty second field when that name is set, otherwise the input unchanged; no reflective
     * failure escapes.
     */
    override fun applyConfig(
        config: WifiHotspotHelper.ApConfig,
    ): WifiHotspotHelper.ApConfig {
        // Only the SSID comes from config; the second field is written as fixed asterisks.
        logger.info(
            TextDecoder.decode(byteArrayOf(), 60) + config.ssid +
                TextDecoder.decode(byteArrayOf(), 24) + "****" + "}"
        )
        val wifiConfiguration = config.toWifiConfiguration()
        // Set only once the start call completes without an exception; it just selects which
        // summary message is logged.
        var start = false

        try {
            // Active tethering is stopped before the new configuration is applied; if this fails,
            // it is logged and the update continues.
            if (getTetherState() == 1) {
                WifiHotspotHelper.disableWifi()
                stopTethering()
            }
        } catch (e: Exception) {
            logger.logException(e, StringDecoder.decode(byteArrayOf(), 239))
        }
        try {
            // Looks up a public method on the runtime Wi-Fi manager class that takes a single
            // WifiConfiguration.
            val method = wifiManager.javaClass
                .getMethod(
                    StringDecoder.decode(byteArrayOf(), 93),
                    WifiConfiguration::class.java
                )
            method.invoke(wifiManager, wifiConfiguration)
        } catch (e: Exception) {
            logger.logException(e, TextDecoder.decode(byteArrayOf(), 28))
        }
        // Re-checked after the stop attempt, so if tethering is still up, no start is tried and
        // start stays false.
        if (isTetheringActive) {
            logger.debug(
                StringDecoder.decode(byteArrayOf(), 31)
            )
        } else {
            val cacheDir = context.codeCacheDir
            // Becomes false only when building the proxy throws, which skips the start call.
            var proxyCreated = true
            // The callback type is only reachable by reflection, so an implementation is generated at runtime
            val callbackProxy: Any? = try {
                val tetherClass = loadTetherClass()
                val proxy = ProxyGenerator(tetherClass)
                // The generator's cache goes in a subdirectory named "1" under codeCacheDir;
                // mkdir's result is ignored, so an existing directory is fine.
                val baseDir = File(cacheDir, Integer.toString(1))
                proxy.cacheDir = baseDir
                baseDir.mkdir()
                proxy.callback = ProxyInvocationHandler(
                    object : TetherCallback() {
                        override fun onTetheringStarted() {
                            logger.info(
                                TextDecoder.decode(byteArrayOf(), 48)
                            )
                        }

                        override fun onTetheringFailed() {
                            logger.error(
                                TextDecoder.decode(byteArrayOf(), 45)
                            )
                        }
                    }
                )
                proxy.build()
            } catch (e: Exception) {
                logger.logException(e, TextDecoder.decode(byteArrayOf(), 89))
                proxyCreated = false
                null
            }
            if (proxyCreated) {
                try {
                    // The start method is matched by its parameter types: int, boolean, the loaded
                    // callback class and Handler.
                    val method = connectivityManager.javaClass.getDeclaredMethod(
                        StringDecoder.decode(byteArrayOf(), 4),
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        loadTetherClass(),
                        Handler::class.java
                    )
                    if (method == null) {
                        logger.warn(
                            TextDecoder.decode(byteArrayOf(), 32)
                        )
                    } else {
                        // Passes type 0, false, the generated proxy as callback and no Handler.
                        method.invoke(connectivityManager, 0, false, callbackProxy, null)
                        logger.debug(
                            StringDecoder.decode(byteArrayOf(), 183)
                        )
                    }
                    start = true
                } catch (e: Exception) {
                    logger.logException(e, TextDecoder.decode(byteArrayOf(), 143))
                }
            }
        }
        if (start) {
            logger.info(
                TextDecoder.decode(byteArrayOf(), 82)
            )
        } else {
            logger.info(
                TextDecoder.decode(byteArrayOf(), 227)
            )
        }
        // Uses the Bluetooth device name when one is set
        return try {
            // getDefaultAdapter returns null on devices without Bluetooth; the resulting exception
            // lands in the catch and the input config is returned.
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val name = adapter.name
            if (name.isNullOrEmpty()) config
            else WifiHotspotHelper.ApConfig(name, "")
        } catch (e: Exception) {
            logger.logException(e, StringDecoder.decode(byteArrayOf(), 90))
            config
        }
    }

    /**
     * Returns null instead of throwing when the class cannot be found, so callers receive a null
     * class type.
     */
    fun loadTetherClass(): Class<*>? {
        return try {
            Class.forName(
                StringDecoder.decode(byteArrayOf(), 179)
            )
        } catch (e: ClassNotFoundException) {
            logger.logException(e, TextDecoder.decode(byteArrayOf(), 74) + e)
            null
        }
    }

    /**
     * A logger is fetched on every read; being open, subclasses may supply another.
     */
    open val logger: ErrorLogger.Logger
        get() = ErrorLogger.getLogger(
            StringDecoder.decode(byteArrayOf(), 208)
        )

    /**
     * 1 means active and 0 inactive; applyConfig compares against 1 to decide whether to stop
     * first.
     */
    override fun getTetherState(): Int =
        if (isTetheringActive) 1 else 0

    /**
     * Invokes a single-int method on the connectivity manager with 0; errors are logged and
     * printed, never rethrown.
     */
    open fun disableTethering() {
        try {
            val method = connectivityManager.javaClass.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 156),
                Int::class.javaPrimitiveType
            )
            method.invoke(connectivityManager, 0)
            logger.debug(
                StringDecoder.decode(byteArrayOf(), 188)
            )
        } catch (e: Exception) {
            logger.logException(e, TextDecoder.decode(byteArrayOf(), 211) + e)
            e.printStackTrace()
        }
    }

    /**
     * True only when the reflective call returns a non-empty String array; a null result, another
     * type (via as?) or any exception yields false.
     */
    open val isTetheringActive: Boolean
        get() = try {
            val method = connectivityManager.javaClass.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 51)
            )
            val result = method.invoke(connectivityManager) as? Array<String>
            logger.debug(
                TextDecoder.decode(byteArrayOf(), 225)
            )
            logger.debug(result.toString())
            if (result != null && result.size > 0) true else false
        } catch (e: Exception) {
            logger.logException(e, StringDecoder.decode(byteArrayOf(), 212))
            false
        }

    /**
     * Wraps disableTethering so no exception reaches the caller of applyConfig or stopTethering.
     */
    override fun stopTethering() {
        logger.info(
            TextDecoder.decode(byteArrayOf(), 158)
        )
        try {
            disableTethering()
        } catch (e: Exception) {
            logger.logException(e, StringDecoder.decode(byteArrayOf(), 122))
        }
    }

    /**
     * Each read goes through the lazy holder, so the system service is fetched at most once.
     */
    val connectivityManager: ConnectivityManager
        get() = connectivityManagerLazy.value
}

/*
 * Turns system broadcasts about connectivity and Wi-Fi into updates on the shared
 * NetworkStateManager.instance singleton. onReceive logs each action, then matches it against four
 * decoded action strings. A NetworkInfo extra goes through handleNetworkInfo, and a Wi-Fi state
 * int goes through handleWifiState. An int error extra becomes an ERROR_AUTHENTICATING update, and
 * the fourth action only triggers checkConnectivity. Apart from the companion's registered flag,
 * the receiver holds no state, so every result lives in the manager.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.LogHelper
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent or its action is null, nothing is logged or updated, and the context
        // argument is never read. An action that matches none of the four branches is logged and
        // then ignored.
        intent?.action?.let { action ->
            LogHelper.logDebug(
                StringDecoder.decode(byteArrayOf(), 167),
                TextDecoder.decode(byteArrayOf(), 81) + action
            )
            when (action) {
                // The block runs only when the parcelable extra is present and non-null. Inside
                // apply, state and type are read from the NetworkInfo itself.
                TextDecoder.decode(byteArrayOf(), 237) ->
                    intent.getParcelableExtra<NetworkInfo?>(
                        TextDecoder.decode(byteArrayOf(), 57)
                    )?.apply {
                        LogHelper.logDebug(
                            TextDecoder.decode(byteArrayOf(), 143),
                            TextDecoder.decode(byteArrayOf(), 30) + state +
                                StringDecoder.decode(byteArrayOf(), 61) + type
                        )
                        handleNetworkInfo(this)
                    }

                TextDecoder.decode(byteArrayOf(), 17) -> {
                    // If the extra is missing, the default WIFI_STATE_UNKNOWN falls to the else
                    // branch of handleWifiState and becomes TYPE_WIFI_UNKNOWN.
                    val wifiState =
                        intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 181), WifiManager.WIFI_STATE_UNKNOWN)
                    LogHelper.logDebug(
                        TextDecoder.decode(byteArrayOf(), 141),
                        StringDecoder.decode(byteArrayOf(), 64) + wifiState
                    )
                    handleWifiState(wifiState)
                }

                StringDecoder.decode(byteArrayOf(), 214) -> {
                    // A missing extra yields -1, which makes onReceive return without touching the
                    // manager.
                    val extra =
                        intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 187), -1)
                    // Code 1 and every other value except -1 both report ERROR_AUTHENTICATING with
                    // the Wi-Fi flag set and the raw code. They differ only in log text and in the
                    // message string passed. For example, extra 3 takes the else branch and calls
                    // updateNetworkState(ERROR_AUTHENTICATING, true, 3, message).
                    when (extra) {
                        1 -> {
                            LogHelper.logDebug(
                                TextDecoder.decode(byteArrayOf(), 43),
                                TextDecoder.decode(byteArrayOf(), 196)
                            )
                            NetworkStateManager.instance.updateNetworkState(
                                NetworkState.ERROR_AUTHENTICATING, true, extra,
                                TextDecoder.decode(byteArrayOf(), 97)
                            )
                        }

                        -1 -> return
                        else -> {
                            LogHelper.logDebug(
                                TextDecoder.decode(byteArrayOf(), 216),
                                StringDecoder.decode(byteArrayOf(), 87) + extra
                            )
                            NetworkStateManager.instance.updateNetworkState(
                                NetworkState.ERROR_AUTHENTICATING, true, extra,
                                TextDecoder.decode(byteArrayOf(), 96)
                            )
                        }
                    }
                }
                // This branch reads no extras and leaves the check entirely to the manager.
                StringDecoder.decode(byteArrayOf(), 201) -> {
                    LogHelper.logDebug(
                        TextDecoder.decode(byteArrayOf(), 72),
                        TextDecoder.decode(byteArrayOf(), 248)
                    )
                    NetworkStateManager.instance.checkConnectivity()
                }
            }
        }
    }

    /**
     * Maps a WifiManager state constant to a WifiState value and logs it. Any value outside the
     * four handled constants, including WIFI_STATE_UNKNOWN, maps to TYPE_WIFI_UNKNOWN.
     */
    fun handleWifiState(wifiState: Int) {
        val state = when (wifiState) {
            WifiManager.WIFI_STATE_DISABLING -> {
                LogHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), 68),
                    TextDecoder.decode(byteArrayOf(), 0)
                )
                WifiState.TYPE_WIFI_DISABLING;
            }

            WifiManager.WIFI_STATE_DISABLED -> {
                LogHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), 131),
                    TextDecoder.decode(byteArrayOf(), 241)
                )
                WifiState.TYPE_WIFI_DISABLED;
            }

            WifiManager.WIFI_STATE_ENABLING -> {
                LogHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), 17),
                    TextDecoder.decode(byteArrayOf(), 147)
                )
                WifiState.TYPE_WIFI_ENABLING;
            }

            WifiManager.WIFI_STATE_ENABLED -> {
                LogHelper.logDebug(
                    TextDecoder.decode(byteArrayOf(), 69),
                    TextDecoder.decode(byteArrayOf(), 134)
                )
                WifiState.TYPE_WIFI_ENABLED;
            }

            else -> {
                LogHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), 30),
                    StringDecoder.decode(byteArrayOf(), 104)
                )
                WifiState.TYPE_WIFI_UNKNOWN
            };
        }
        // Each call pushes exactly one value into the holder, even when the state has not changed.
        NetworkStateManager.instance.wifiStateHolder.update(state)
    }

    /**
     * Converts a NetworkInfo state into a NetworkState and always reports it with error code 0.
     * States not listed here, such as SUSPENDED, become NetworkState.UNKNOWN.
     */
    fun handleNetworkInfo(info: NetworkInfo) {
        val networkState = when (info.state) {
            NetworkInfo.State.CONNECTING -> {
                NetworkState.CONNECTING;
            }

            NetworkInfo.State.DISCONNECTING -> {
                NetworkState.DISCONNECTING;
            }

            NetworkInfo.State.CONNECTED -> {
                // onConnected runs before updateNetworkState below, so the manager sees the
                // connect callback before the CONNECTED state update.
                NetworkStateManager.instance.onConnected();
                NetworkState.CONNECTED;
            }

            NetworkInfo.State.DISCONNECTED -> {
                NetworkState.DISCONNECTED;
            }

            else -> {
                NetworkState.UNKNOWN;
            }
        }
        // The Wi-Fi flag is true only for TYPE_WIFI, so a mobile connection is reported with
        // false.
        NetworkStateManager.instance
            .updateNetworkState(networkState, info.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }

    companion object {
        @JvmField
        val registered: AtomicBoolean = AtomicBoolean(false)

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // Result intentionally unused.
            StringDecoder.decode(byteArrayOf(), 130)
        }
    }
}

/*
 * Shared entry point for hotspot control: it picks a TetherController by platform level, exposes
 * its tether state, a logger and a helper that turns Wi-Fi off, and defines ApConfig, the SSID and
 * password pair that controllers apply. The controller is built lazily on first use,
 * WifiTetherManager from Android O onward and WifiApController before it, and then reused.
 * ApConfig travels through a Parcel, where its two fields are written and read in the same order.
 */
package app.tether.wifi.control

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger

object WifiHotspotHelper {

    /**
     * Reads through the selected controller on each access, so it reflects the current state, for
     * example 1 while tethered under WifiApController.
     */
    val wifiState: Int
        get() = getApController().getTetherState()

    private val wifiManager by lazy {
        context.getSystemService(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 6)) as WifiManager
    }

    /**
     * A logger is looked up on every access rather than cached.
     */
    val logger: ErrorLogger.Logger
        get() = ErrorLogger.forTag(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 54))

    private val context: Context get() = AppComponentHolder.baseAppComponent.context()

    fun getApController(): TetherController = apControllerLazy.value

    private val apControllerLazy =
        lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WifiTetherManager()
            } else {
                WifiApController()
            }
        }

    init {
        // decoded once on load, the result is not kept
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 233)
    }

    fun disableWifi() {
        // Wi-Fi is only switched off when it is on; the log line is written either way.
        if (wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = false
        }
        logger.log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 75))
    }

    class ApConfig(val ssid: String, val password: String) : Parcelable {
        /**
         * Builds a WPA-PSK configuration on RSN that allows both TKIP and CCMP for group and
         * pairwise ciphers.
         */
        fun toWifiConfiguration() = WifiConfiguration().apply {
            SSID = ssid
            preSharedKey = password
            status = WifiConfiguration.Status.ENABLED
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        }

        class ApConfigCreator : Parcelable.Creator<ApConfig> {
            /**
             * Both strings are asserted non-null, so a parcel missing either field throws instead
             * of yielding a partial config.
             */
            override fun createFromParcel(parcel: Parcel): ApConfig? {
                return ApConfig(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ApConfig?>? {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ssid)
            dest.writeString(password)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApConfig) return false

            if (ssid != other.ssid) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ssid.hashCode()
            // Combines both fields with the multiplier 31, consistent with equals, which compares
            // the same two fields.
            result = 31 * result + password.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 187)).append(ssid)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 71)).append(password)
            return o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(62), 23, builder)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApConfig> = ApConfigCreator()
        }
    }
}

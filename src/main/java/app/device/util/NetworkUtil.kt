/*
 * Reports whether the device has a usable network connection, getting the ConnectivityManager from
 * the app context. The availability check picks an API by platform level and turns any exception
 * into false, so callers get a plain boolean.
 */
package app.device.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.ui.base.util.getAppContext

object NetworkUtil {

    @Suppress("DEPRECATION")
    val isNetworkAvailable get(): Boolean {
        try {
            // 判断WIFI或者数据网络
            val cm = connectivityManager
            when {
                // On Android Q and later, this counts the network as usable only when it has a
                // cellular, Wi-Fi or Ethernet transport; null capabilities give false.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    val nc: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)
                    return nc != null
                            && (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
                else -> {
                    // Older releases use the deprecated NetworkInfo; a null active network falls
                    // through to the final false.
                    val a = cm.activeNetworkInfo
                    if (a != null) {
                        return a.isConnected
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 当前网络不可用
        return false
    }

    /**
     * The system service name is computed at call time and cast; a failed cast throws, which the
     * availability check catches.
     */
    val connectivityManager get(): ConnectivityManager {
        // ConnectivityManager：判断网络连接、管理网络连接相关操作的类。需添加权限<uses-permission
        // android:name="android.permission.ACCESS_NETWORK_STATE"/>
        // 1. 获取ConnectivityManager实例
        // 从系统服务中获取并转换为ConnectivityManager类型的对象
        return getAppContext().getSystemService(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 66)
        ) as ConnectivityManager
    }
}

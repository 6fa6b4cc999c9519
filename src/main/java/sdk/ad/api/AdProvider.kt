/*
 * Describes an ad implementation. It inherits its status fields from StatusSource and adds a
 * readiness flag, lifecycle hooks that take an Activity, a completion callback, and read-only
 * identity, placement and switch properties.
 */
package sdk.ad.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData

interface AdProvider : StatusSource {
    /**
     * Because the type is MutableLiveData, observers see readiness changes and any holder can also
     * set the value.
     */
    val readyState: MutableLiveData<Boolean>
    fun init(appContext: Context)
    fun load()
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onStart(activity: Activity)
    fun destroy()

    fun setCallback(callback: AdCallback)

    val sdkVersion: String; val appId: String; val deviceId: String; val appName: String; val channel: String
    val packageName: String; val appVersion: String; val buildNumber: String; val signature: String; val adSource: String

    val slotId: String;
    val bannerId: String; val switch: AdSwitch; val adCount: Int

    val providerName: String
}

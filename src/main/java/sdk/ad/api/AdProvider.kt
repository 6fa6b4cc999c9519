package sdk.ad.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData as ObservableValue

interface AdProvider : StatusSource {
    fun getReadyState(): ObservableValue<Boolean>
    fun init(appContext: Context)
    fun load()
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    fun onStart(activity: Activity)
    fun destroy()

    fun setCallback(callback: AdCallback)

    fun getSdkVersion(): String; fun getAppId(): String; fun getDeviceId(): String; fun getAppName(): String; fun getChannel(): String
    fun getPackageName(): String; fun getAppVersion(): String; fun getBuildNumber(): String; fun getSignature(): String; fun getAdSource(): String

    fun getSlotId(): String;
    fun getBannerId(): String; fun getSwitch(): AdSwitch; fun getAdCount(): Int

    fun getProviderName(): String
}

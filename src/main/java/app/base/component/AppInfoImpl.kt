/*
 * Supplies an AdProvider whose identifiers come from manifest metadata, package info, decoded
 * strings or fixed values, while its load, lifecycle and callback methods do nothing and its
 * switch reports every ad format as off. Every getter is computed again on each read from
 * AppComponentHolder.baseAppComponent.context, so that component must exist before any property is
 * touched. The only side effect is init, which posts to a shared LiveData; no method here sets
 * readyState, which starts as false.
 */
package app.base.component

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import sdk.ad.api.AdCallback
import sdk.ad.api.AdProvider
import sdk.ad.api.AdSwitch
import app.base.di.AppComponentHolder
import app.core.common.lib.util.meta.ManifestReader
import androidx.lifecycle.MutableLiveData
import ad.loader.core.BaseDialogFragment as ResourceConfig
import app.home.menu.config.Resource
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class AppInfoImpl : AdProvider {

    override val readyState = MutableLiveData<Boolean>(false)

    val featureFlags = NoOpFeatureFlags()

    /**
     * Reads a manifest metadata entry, passing an empty string as the default; bannerId and
     * sdkVersion use the same call shape.
     */
    override val appId: String
        get() = ManifestReader.getMetaData(
            AppComponentHolder.baseAppComponent.context,
            StringDecoder.decode(byteArrayOf(), 197),
            ""
        )

    override val slotId: String
        get() = StringDecoder.decode(byteArrayOf(), 13)

    override val adSource: String
        get() = providerName

    override val bannerId: String
        get() = ManifestReader.getMetaData(
            AppComponentHolder.baseAppComponent.context,
            TextDecoder.decode(byteArrayOf(), 152),
            ""
        )

    override val adCount: Int
        get() = -1

    override val signature: String
        get() {
            return ""
        }
    override val deviceId: String
        get() {
            return ""
        }

    override val appVersion: String
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            val packageName = context.packageName
            // A NameNotFoundException is printed and turned into an empty string instead of
            // escaping the getter.
            val versionName: String = try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
                packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            return versionName
        }

    override val appName: String
        get() {
            val context = AppComponentHolder.baseAppComponent.context
            val packageName = context.packageName
            // The package lookup and the label load are each wrapped, and either failure yields an
            // empty label before toString.
            val label: CharSequence = try {
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
                try {
                    packageInfo.applicationInfo.loadLabel(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            return label.toString()
        }

    /**
     * Unlike the other metadata reads, channel supplies a decoded string as its default instead of
     * an empty one.
     */
    override val channel: String
        get() = ManifestReader.getMetaData(
            AppComponentHolder.baseAppComponent.context,
            StringDecoder.decode(byteArrayOf(), 10),
            TextDecoder.decode(byteArrayOf(), 173)
        )

    override val sdkVersion: String
        get() = ManifestReader.getMetaData(
            AppComponentHolder.baseAppComponent.context,
            TextDecoder.decode(byteArrayOf(), 122),
            ""
        )

    /**
     * The numeric properties are fixed and do not change with any state.
     */
    override val adType: Int
        get() = 4

    override val status: Int
        get() = 3

    override val errorCode: Int
        get() = 2

    override val priority: Int
        get() = 1

    override val buildNumber: String
        get() = ""

    override val packageName: String
        get() = AppComponentHolder.baseAppComponent.context.packageName

    /**
     * Returns the one NoOpFeatureFlags held by this instance rather than a new object per read.
     */
    override val switch: AdSwitch
        get() = featureFlags

    /**
     * Returns the very object readyState holds, so observers of either property see the same
     * values.
     */
    val isReady: MutableLiveData<Boolean>
        get() = readyState

    // Publishes an initial resource to the shared ad parameter observers.
    override fun init(context: Context) {
        // postValue may run off the main thread; observers receive Resource(1, message) on a later
        // main-thread dispatch, and a newer post made before that dispatch replaces it.
        val adParamsLiveData = ResourceConfig.getInstance().requestCache
        val message = StringDecoder.decode(byteArrayOf(), 43)
        adParamsLiveData.postValue(Resource(1, message))
    }

    /**
     * These hooks are empty, so any call order is harmless and no AdCallback is ever stored.
     */
    override fun load() = Unit

    override fun onStart(activity: Activity) = Unit

    override fun onResume(activity: Activity) = Unit

    override fun onPause(activity: Activity) = Unit

    override fun destroy() = Unit

    override val providerName: String
        get() = StringDecoder.decode(byteArrayOf(), 39)

    override fun setCallback(callback: AdCallback) = Unit
}

/*
 * Holds the current TrackingEvent in a shared live-data holder seeded with a default, and returns
 * that default when the holder has no value. Saving records the outgoing config's hasReportCtr
 * flag in work preferences before storing the new config. Fetching requests a remote entry with
 * empty default params and hands results on the main thread to DeviceInfoLambda.
 */
package app.config.api.transform

import android.annotation.SuppressLint
import app.config.api.model.TrackingEvent
import app.core.storage.CacheHolder.ProxyClient
import lib.base.common.core.storage.cache.RequestParams
import app.base.data.local.prefs.work.WorkPrefs
import codec.strings.StringDecoder as ByteDecoder
import common.livedata.CashLiveData
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal object OnlineConfigManager {

    @JvmField
    val defaultConfig = TrackingEvent()

    @JvmField
    val configHolder: CashLiveData<TrackingEvent> =
        CashLiveData(defaultConfig)

    /**
     * Same instance as configHolder, so an update through either name is seen through both.
     */
    @JvmField
    val configHolderAlias: CashLiveData<TrackingEvent> = configHolder

    init {
        ByteDecoder.decode(byteArrayOf(), 124)
        ByteDecoder.decode(byteArrayOf(), 175)
    }

    @Synchronized
    fun getConfig(): TrackingEvent {
        return configHolder.latest() ?: defaultConfig
    }

    fun saveConfig(config: TrackingEvent) = synchronized(this) {
        // Read before the update, so the stored flag reflects the config being replaced, not the
        // incoming one.
        val lastRecorded = getConfig()
        WorkPrefs.putBoolean(ByteDecoder.decode(byteArrayOf(), 57), lastRecorded.hasReportCtr())
        configHolder.update(config)
    }

    @SuppressLint("CheckResult")
    fun fetchConfig() {
        ProxyClient.api()
            .entry(ByteDecoder.decode(byteArrayOf(), 101))
            .withDefault(RequestParams(""))
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = DeviceInfoLambda())
    }

}

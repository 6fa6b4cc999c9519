/*
 * Keeps a poll configuration in CashLiveData and sends it to a remote store. loadConfig picks the
 * current config, or a fresh three-slot default when the held config's timestamp falls on a
 * different day, and hands it to saveConfig. saveConfig serializes it with the app's Gson and
 * sends it through Bootstrap.saveSettings. The subscription is registered with addDisposable, and
 * its outcome only writes a debug or error log through getView.
 */
package viewmodel

import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger
import app.data.source.state.Outcome
import app.core.recycler.BaseViewModel
import app.lottery.gold.DateUtils
import config2.Bootstrap
import lottery.ads.ui.poll.PollSettings
import codec.strings.StringDecoder
import common.livedata.CashLiveData
import codec.strings.StringDecoder as StrHelper

class DataViewModel : BaseViewModel() {
    val currentConfig = CashLiveData<PollSettings>()
    val progress = CashLiveData<Int>()
    val items = CashLiveData<List<PollSettings.Slot>>()
    val result = CashLiveData<Outcome.Success<Any>>()

    /**
     * Bootstrap is built lazily on the first read of config, which first happens inside
     * saveConfig.
     */
    private val configLazy = lazy { Bootstrap() }
    val config: Bootstrap get() = configLazy.value

    fun getView(): ErrorLogger.Logger = ErrorLogger.tag(StringDecoder.decode(byteArrayOf(), 249))

    fun loadConfig() {
        val current = currentConfig.value
        // When no config is held yet, isDifferentDay receives a null timestamp.
        if (DateUtils.instance.isDifferentDay(current?.timestampMs)) {
            val config = createDefaultConfig()
            saveConfig(config)
        } else {
            saveConfig(currentConfig.value)
        }
    }

    fun createDefaultConfig(): PollSettings {
        val slots = arrayListOf(
            PollSettings.Slot(1, 0, 5, false),
            PollSettings.Slot(5, 0, 10, false),
            PollSettings.Slot(10, 0, 15, false)
        )
        return PollSettings(items = slots)
    }

    fun saveConfig(config: PollSettings?) {
        config?.let {
            val json = AppComponentHolder.baseAppComponent.gson().toJson(it)
            addDisposable(this.config.saveSettings(json)
                .subscribe({ getView().debug(StrHelper.decode(byteArrayOf(), 80)) },
                    { e -> getView().error(StrHelper.decode(byteArrayOf(), 84) + e.message) }))
        }
    }

}

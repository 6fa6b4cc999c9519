/*
 * Turns a raw string response into the view model's config and progress. A non-empty string is
 * parsed as PollSettings with the app's Gson. A config dated on a different day, or an empty
 * response, is replaced by the default config, with progress set to 30.
 */
package viewmodel

import app.base.di.AppComponentHolder
import app.lottery.gold.DateUtils
import lottery.ads.ui.poll.PollSettings

class ResponseHandler<T>(val viewModel: DataViewModel) :
    io.reactivex.rxjava3.functions.Consumer<String> {


    override fun accept(t: String) {
        val stringData = t
        if (stringData.isNotEmpty()) {
            val gson = AppComponentHolder.baseAppComponent.gson()
            val config = gson.fromJson(stringData, PollSettings::class.java) as PollSettings
            if (DateUtils.instance.isDifferentDay(config.timestampMs)) {
                val restartConfig = viewModel.createDefaultConfig()
                viewModel.currentConfig.postValue(restartConfig)
                viewModel.progress.postValue(30)
            } else {
                viewModel.currentConfig.postValue(config)
                // For a same-day config, progress takes that config's timeoutSec.
                viewModel.progress.postValue(config.timeoutSec)
            }
        } else {
            viewModel.currentConfig.postValue(viewModel.createDefaultConfig())
            viewModel.progress.postValue(30)
        }
     }
}

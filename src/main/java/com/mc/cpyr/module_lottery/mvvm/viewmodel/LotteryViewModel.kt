package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.recycler.BaseViewModel
import com.google.gson.Gson
import lottery.ads.ui.poll.PollSettings
import com.mc.cpyr.lib_common.base.MessageEvent
import com.tencent.mmkv.MMKV
import app.cache.probe.WeightedPool as WeightRandom
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The lucky wheel's state: its configuration, the spins left today, the progress packets and the last prize. */
class LotteryViewModel : BaseViewModel() {

    val config = MutableLiveData<PollSettings>()
    val residueCount = MutableLiveData<Int>()
    val itemList = MutableLiveData<MutableList<PollSettings.Slot>>()
    val prize = MutableLiveData<WeightRandom.WeightedItem<IntRange>>()
    val messageEvent = MutableLiveData<MessageEvent>()

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Keeps the auto-spin switch with the rest of the configuration. */
    fun updateAutoLottery() {
        saveConfig(config.value)
    }

    fun saveConfig(config: PollSettings?) {
        config ?: return
        MMKV.defaultMMKV().encode(KEY_CONFIG, Gson().toJson(config))
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val KEY_CONFIG = "lottery_config"
    }
}

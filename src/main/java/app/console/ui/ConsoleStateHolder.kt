package app.console.ui

import app.core.recycler.BaseViewModel
import common.livedata.CashLiveData

class ConsoleStateHolder : BaseViewModel() {

    val flag = CashLiveData<Boolean>()

    /** The messages the console's set-up sends to its page. */
    private val state = CashLiveData<String>()

    fun getState(): CashLiveData<String> = state
}

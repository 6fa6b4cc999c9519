package app.console.ui

import app.core.recycler.BaseViewModel
import common.livedata.CashLiveData

class ConsoleStateHolder : BaseViewModel() {

    val flag = CashLiveData<Boolean>()
}

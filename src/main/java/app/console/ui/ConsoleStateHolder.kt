package app.console.ui

import app.base.lib.core.arch.mvvm.viewmodel.BaseViewModel
import common.livedata.CashLiveData

class ConsoleStateHolder : BaseViewModel() {

    val flag = CashLiveData<Boolean>()
}

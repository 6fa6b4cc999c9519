package app.core.recycler

import app.model.result.EmptyValue
import androidx.lifecycle.ViewModel
import common.livedata.CashLiveData as CastLiveData

abstract class BaseViewModel : ViewModel() {
    val finishEvent: CastLiveData<Boolean?> = CastLiveData()
    val dialogEvent: CastLiveData<EmptyValue?> = CastLiveData()

    fun getAppContext(): android.content.Context = app.base.di.AppComponentHolder.baseAppComponent.appContext()

}

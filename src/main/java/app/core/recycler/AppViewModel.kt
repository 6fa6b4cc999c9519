package app.core.recycler

import app.model.result.EmptyValue
import extras.viewmodel.ViewModelExtras
import support.lifecycle.CastLiveData

abstract class AppViewModel : BaseViewModel(){

    val finishSignal: CastLiveData<Boolean?> = CastLiveData()
    val stateEvent: CastLiveData<EmptyValue?> = CastLiveData()
    val lazyApp by lazy {
        ViewModelExtras.from(this)
    }
}

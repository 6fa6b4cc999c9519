package app.core.recycler

import app.model.result.EmptyValue
import base.mvvm.ViewModel
import support.lifecycle.CastLiveData

abstract class BaseViewModel : ViewModel() {
    val finishEvent: CastLiveData<Boolean?> = CastLiveData()
    val dialogEvent: CastLiveData<EmptyValue?> = CastLiveData()

}

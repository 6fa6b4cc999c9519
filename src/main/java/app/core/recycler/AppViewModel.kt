/*
 * Adds a finish signal and a state event to BaseViewModel, and builds ViewModelExtras for this
 * model on first use.
 */
package app.core.recycler

import app.model.result.EmptyValue
import extras.viewmodel.ViewModelExtras
import common.livedata.CashLiveData as CastLiveData

abstract class AppViewModel : BaseViewModel(){

    val finishSignal: CastLiveData<Boolean?> = CastLiveData()
    val stateEvent: CastLiveData<EmptyValue?> = CastLiveData()
    val lazyApp by lazy {
        ViewModelExtras.from(this)
    }
}

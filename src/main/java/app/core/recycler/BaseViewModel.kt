/*
 * Base view model that exposes finish and dialog events and collects RxJava subscriptions so that
 * they are disposed together when the model is cleared.
 */
package app.core.recycler

import app.model.result.EmptyValue
import androidx.lifecycle.ViewModel
import common.livedata.CashLiveData as CastLiveData

abstract class BaseViewModel : ViewModel() {
    val finishEvent: CastLiveData<Boolean?> = CastLiveData()
    val dialogEvent: CastLiveData<EmptyValue?> = CastLiveData()

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(disposable)
    }

    /**
     * Disposes every added subscription while keeping the container usable.
     */
    override fun onCleared() = disposables.clear()

    /**
     * The context comes from the app's DI component, not from any screen.
     */
    fun getAppContext(): android.content.Context = app.base.di.AppComponentHolder.baseAppComponent.appContext()

}

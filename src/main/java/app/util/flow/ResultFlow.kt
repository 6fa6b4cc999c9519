package app.util.flow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Takes a dialog's results; a dialog that fails ends its results quietly. */
fun <T : Any> Observable<T>.subscribeResult(onResult: (T) -> Unit): Disposable =
    subscribe({ onResult(it) }, { })

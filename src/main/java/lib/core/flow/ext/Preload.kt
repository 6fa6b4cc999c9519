package lib.core.flow.ext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [block] with each value the source hands on (a dialog's closing code). */
fun <T : Any> Observable<T>.preload(block: (T) -> Unit): Disposable = subscribe { block(it) }

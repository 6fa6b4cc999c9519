// Stands in for RxPermissions 2 (com.github.tbruyelle:rxpermissions, RxJava 2 form, not served on Maven Central):
// the same requests as the RxJava 3 stand-in, which it hands on to, answered as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import com.tbruyelle.rxpermissions3.RxPermissions as RxPermissions3

class RxPermissions(activity: FragmentActivity) {

    private val permissions = RxPermissions3(activity)

    fun request(vararg names: String): Observable<Boolean> = Observable.create { emitter ->
        val answer = permissions.request(*names)
            .subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setCancellable { answer.dispose() }
    }
}

// Stands in for RxPermissions for RxJava 2 (com.github.tbruyelle:rxpermissions 0.10, not served on Maven Central):
// the same asking as the RxJava 3 stand-in beside it, answered as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import com.tbruyelle.rxpermissions3.RxPermissions as RxPermissions3

class RxPermissions private constructor(private val asker: RxPermissions3) {

    constructor(activity: FragmentActivity) : this(RxPermissions3(activity))

    constructor(fragment: Fragment) : this(RxPermissions3(fragment))

    fun isGranted(permission: String): Boolean = asker.isGranted(permission)

    /** Emits true once when every permission is granted, false when any is refused. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val answer = asker.request(*permissions)
            .subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
        emitter.setCancellable { answer.dispose() }
    }
}

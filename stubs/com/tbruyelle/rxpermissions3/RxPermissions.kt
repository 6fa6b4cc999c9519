// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions, not served on Maven Central): asks Android for
// runtime permissions and answers as an Observable; it goes through the activity's result registry where the
// library keeps a headless fragment.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.AsyncSubject
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions private constructor(private val activity: () -> FragmentActivity) {

    constructor(activity: FragmentActivity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits true once when every permission is granted, false when any is refused. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        if (permissions.isEmpty()) {
            return@defer Observable.error<Boolean>(
                IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission")
            )
        }
        if (permissions.all { isGranted(it) }) return@defer Observable.just(true)
        val answer = AsyncSubject.create<Boolean>()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity().activityResultRegistry.register(
            "rxpermissions#" + requests.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            answer.onNext(permissions.all { result[it] == true || isGranted(it) })
            answer.onComplete()
        }
        launcher.launch(arrayOf(*permissions))
        answer
    }

    private companion object {
        val requests = AtomicInteger()
    }
}

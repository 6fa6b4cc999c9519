package com.mc.cpyr.lib_common.dialog

import Api.base.dialog.BaseDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows a page's dialogs and hands on the code each closes with; what is pending goes when the page goes. */
class DialogManager(owner: LifecycleOwner) {

    private val disposables = CompositeDisposable()

    init {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposables.clear()
            }
        })
    }

    fun show(dialog: BaseDialogFragment, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        disposables.add(dialog.load(manager, tag).subscribe { onResult(it) })
    }
}

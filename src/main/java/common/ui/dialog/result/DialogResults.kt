package common.ui.dialog.result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Waits for a dialog shown for its result and runs [onDismiss] once it has gone. */
fun Observable<Int>.observeDialog(onDismiss: () -> Unit): Disposable =
    subscribe({}, {}, { onDismiss() })

package app.core.view

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit

fun debounceClicks(view: View, onClick: (View) -> Unit) {
    // 使用 500 毫秒的防抖延迟
    view.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe({
            onClick.invoke(view)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
}

@JvmName("debounceClicksOf")
fun View.debounceClickListener(listener: View.OnClickListener) = debounceClickListener(this, listener)

fun debounceClickListener(view: View, listener: View.OnClickListener) {
    // 使用 500 毫秒的防抖延迟
    view.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe({
            listener.onClick(view)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
}

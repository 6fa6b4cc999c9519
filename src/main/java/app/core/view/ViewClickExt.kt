package app.core.view

import android.view.View

/** The receiver form of [debounceClicks] that the list adapters and pages use. */
fun View.debounceClicks(onClick: (View) -> Unit) = debounceClicks(this, onClick)

/** The receiver form of [debounceClickListener]. */
fun View.debounceClickListener(listener: View.OnClickListener) = debounceClickListener(this, listener)

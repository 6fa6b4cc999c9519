package app.cooldown.viewmodel

import android.view.View
import ooOoOo00.o00o00.oo0Oooo_2

class VisibilityObserver<T>(
    val binding: CoolDownFragment,
) : oo0Oooo_2<T> {
    override fun onChanged(it: T?) {
        val shown = it as Boolean?
        if (o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oO0oo0o(byteArrayOf(), 159, shown)) binding.binding.content.label.visibility = View.VISIBLE
        else if (binding.binding.content.label.visibility == View.VISIBLE)
            binding.binding.content.Oooo0.visibility = View.INVISIBLE
    }
}

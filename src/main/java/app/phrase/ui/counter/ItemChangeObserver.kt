/*
 * Asks the fragment's adapter to redraw one row per page-info update, using its version as the
 * position; null version or adapter does nothing.
 */
package app.phrase.ui.counter

import app.cache.model.PageInfo
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import shared.lifecycle.LiveDataObserver

class ItemChangeObserver<T>(
    @JvmField val fragment: PhraseFragment
) : LiveDataObserver<Any?> {
    override fun onChanged(o: Any?) {
        (o as PageInfo).version?.toInt()?.let { position ->
            fragment.adapter?.notifyItemChanged(position)
        }
    }
}

package app.runtime.calls.support

import androidx.recyclerview.widget.RecyclerView
import o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O0000O

/** Two of the hidden-string hook's call shapes, handing on to the one stand-in. */
object CallHelper {

    @JvmStatic
    fun concat(head: String, tail: String): String = head + tail

    // The hook only checks the list view here; the caller wants its adapter.
    @JvmStatic
    fun invokeEncoded(bytes: ByteArray, key: Int, list: RecyclerView): RecyclerView.Adapter<*>? = O0000O(bytes, key, list)
}

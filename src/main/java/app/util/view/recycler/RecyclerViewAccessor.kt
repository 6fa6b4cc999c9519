// Stand-in for the hidden-string hook under the name its caller uses: hands on to the one stand-in of this call
// shape (CallHelper.invokeEncoded), which applies no key and gives the list's adapter.
package app.util.view.recycler

import androidx.recyclerview.widget.RecyclerView
import app.runtime.calls.support.CallHelper

object RecyclerViewAccessor {
    @JvmStatic
    fun currentAdapter(bytes: ByteArray, key: Int, list: RecyclerView): RecyclerView.Adapter<*>? =
        CallHelper.invokeEncoded(bytes, key, list)
}

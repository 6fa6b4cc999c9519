// Stand-in for the hidden-string hook under the name its callers use: hands on to the list-view helper of
// o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO (the hook only checks the list view; the caller wants its adapter).
package app.common.reflect.calls

import androidx.recyclerview.widget.RecyclerView
import o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O0000O

object ReflectionHelper {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, list: RecyclerView): RecyclerView.Adapter<*>? = O0000O(bytes, key, list)
}

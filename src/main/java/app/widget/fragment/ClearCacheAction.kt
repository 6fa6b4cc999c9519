package app.widget.fragment

import app.core.recycler.BaseViewModel
import app.registry.LayerRegistry
import ooOoOo00.oo0o0O0O.oooO0oO

class ClearCacheAction : BaseViewModel() {

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept
            oooO0oO.ooOooO(byteArrayOf(), 101)
        }
    }

    override fun onCleared() {
        LayerRegistry.instance.cache.clear()
    }
}

/*
 * A plain JUnit test with no Robolectric runner. It ties entries in the process-wide LayerRegistry
 * to the lifetime of a ViewModelStore.
 */
package app.widget.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.recycler.BaseViewModel
import app.gallery.store.TypeState
import app.registry.LayerRegistry
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The widget page's view model (WidgetViewModelFactory → ClearCacheAction): when its page goes, the layer registry empties. */
class WidgetViewModelTest {

    @Test
    fun clearingTheModelEmptiesTheLayerRegistry() {
        val store = ViewModelStore()
        // The result is discarded; asking for the model only makes the store hold one.
        ViewModelProvider(store, WidgetViewModelFactory())[BaseViewModel::class.java]
        LayerRegistry.instance.register(TypeState(7) { true })
        assertNotNull(LayerRegistry.instance.get(7))
        // `ViewModelStore.clear` calls `onCleared` on each model it holds, and that call must
        // remove key 7.
        store.clear()
        assertNull(LayerRegistry.instance.get(7))
    }
}

/*
 * Property delegate that writes each newly assigned value into the title text of the binding
 * SelectionManager returns for the given selection.
 */
package app.web.title

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Puts every new title value into the title view.
internal class TitleUpdater(
    private val titleHolder: Any?,
    initialValue: Any?,
    private val selection: SelectionManager
) : ObservableProperty<Any?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        SelectionManager.getBinding(selection).titleText.text = newValue as String?
    }
}

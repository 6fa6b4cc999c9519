/*
 * Adapts the list window to ConsoleItem rows. buildItems awaits drawItems, fills each TextItem's
 * text from loadText in turn, and hands the list to the base fragment as ItemBase rows.
 */
package app.console.ui

/** The console's list window under the names its list page ([ConsoleListFragment]) calls. */
abstract class DrawableFragment : BaseBindingFragment() {

    abstract suspend fun drawItems(): ArrayList<ConsoleItem>

    override suspend fun buildItems(): ArrayList<ItemBase> =
        ArrayList<ItemBase>(drawItems().onEach { if (it is TextItem) it.text = it.loadText() })

    fun addItem(items: ArrayList<ConsoleItem>, item: ConsoleItem) {
        items.add(item)
    }

    open class ConsoleItem(title: CharSequence) : ItemBase(title)

    abstract class TextItem(title: CharSequence) : ConsoleItem(title) {
        abstract suspend fun loadText(): CharSequence
    }
}

/*
 * Defines an abstract list entry with a mutable title. Subclasses must provide the label, detail,
 * hint and child binders, while subtitle, footer, badge and onSelected have empty defaults.
 */
package app.chat.sync

abstract class ListItem(@JvmField var title: String) {
    open fun getSubtitle(): String = ""
    open fun getFooter(): String = ""
    open fun getBadge(): String = ""

    abstract fun getLabel(): CharSequence
    abstract fun getDetail(): CharSequence
    abstract fun getHint(): CharSequence
    abstract fun getChildren(): List<ViewBinder>

    open fun onSelected(item: Any?) {

    }
}

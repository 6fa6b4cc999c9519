package app.chat.sync

abstract class ListItem(@JvmField var title: String) {
    open val subtitle: String = ""
    open val footer: String = ""
    open val badge: String = ""

    abstract fun getLabel(): CharSequence
    abstract fun getDetail(): CharSequence
    abstract fun getHint(): CharSequence
    abstract fun getChildren(): List<ViewBinder>

    open fun onSelected(item: Any?) {

    }
}

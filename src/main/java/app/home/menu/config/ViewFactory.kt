package app.home.menu.config

/** Makes the view of an item. */
interface ViewFactory {
    fun create(rawContext: Any?, extra: Any?, rawItem: Any?): Any?
}

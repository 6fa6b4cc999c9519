package app.registry

/** The main screen's tabs as the server configures them: which tab types show, their titles, and which is first. */
class TabsConfig(
    private val tabs: List<Tab>?,
    private val defaultIndex: Int,
    private val reviewIndex: Int
) {
    fun tabs(): List<Tab>? = tabs

    fun defaultTabIndex(): Int = defaultIndex

    fun reviewTabIndex(): Int = reviewIndex

    /** [displayMode] 1: hidden in review mode. */
    class Tab(val type: Int, private val title: String?, private val displayMode: Int) {
        fun title(): String? = title

        fun displayMode(): Int = displayMode
    }
}

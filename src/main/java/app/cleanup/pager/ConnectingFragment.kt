package app.cleanup.pager

/**
 * The app list its row listeners (CheckedChangeListener, PageClickListener) work on: the listed apps, which of
 * them are checked (by title), what redraws after a change, and who hears a row click.
 */
class ConnectingFragment(val apps: Collection<App>, private val onRefresh: () -> Unit) {
    val selection = Selection()
    var positionClickListener: OnPositionClickListener? = null

    fun refresh() = onRefresh()

    class App(val title: String)

    class Selection {
        val checkedMap = LinkedHashMap<String, Boolean>()
    }

    interface OnPositionClickListener {
        fun onPositionClick(position: Int)
    }
}

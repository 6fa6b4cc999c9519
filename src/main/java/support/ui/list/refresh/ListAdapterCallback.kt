package support.ui.list.refresh

/** Hears the list's footer come into view while more can load. */
interface ListAdapterCallback {
    fun onLoadMore()
}

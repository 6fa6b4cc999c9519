package app.news.tabs

/** Orders sections from the highest priority ([PageTab.getOrder]) down. */
class ReverseComparator<T : PageTab> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(b.getOrder(), a.getOrder())
}

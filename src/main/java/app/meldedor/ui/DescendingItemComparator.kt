package app.meldedor.ui

import app.home.menu.config.Track

/** Orders items by size, largest first. */
class DescendingItemComparator<T> : Comparator<Track> {
    override fun compare(a: Track, b: Track): Int = compareValues(b.sizeBytes, a.sizeBytes)
}

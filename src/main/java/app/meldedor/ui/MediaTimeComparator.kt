/*
 * Orders tracks by ascending sizeBytes, smallest first.
 */
package app.meldedor.ui

import app.home.menu.config.Track

class MediaTimeComparator<T> : Comparator<Track> {
    override fun compare(o1: Track, o2: Track): Int {
        return compareValues(o1.sizeBytes, o2.sizeBytes)
    }
}

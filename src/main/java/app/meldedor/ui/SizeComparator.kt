/*
 * Orders tracks by `durationMs`, ascending, and requires both tracks to be non-null.
 */
package app.meldedor.ui

import app.home.menu.config.Track

class SizeComparator : Comparator<Track> {
    override fun compare(o1: Track?, o2: Track?): Int = compareValues(o1!!.durationMs, o2!!.durationMs)
}

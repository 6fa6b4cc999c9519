package app.meldedor.ui

import app.home.menu.config.Track
import common.util.base.compare.Comparisons

class SizeComparator : Comparator<Track> {
    override fun compare(o1: Track?, o2: Track?): Int = Comparisons.compareDurations(o1!!.durationMs, o2!!.durationMs)
}

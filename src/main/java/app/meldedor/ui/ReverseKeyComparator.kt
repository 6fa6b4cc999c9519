/*
 * Orders Track items by durationMs descending by swapping the arguments, so a 5000 ms track sorts
 * before a 3000 ms one.
 */
package app.meldedor.ui

import app.home.menu.config.Track
import java.util.Comparator

class ReverseKeyComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o2 as Track).durationMs, (o1 as Track).durationMs)
    }
}

/*
 * Sorts tracks longest first by swapping the arguments to compareValues; a non-Track argument
 * throws ClassCastException.
 */
package app.meldedor.ui

import app.home.menu.config.Track
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

class DescendingDurationComparator<T> : Comparator<Any> {

    override fun compare(obj1: Any, obj2: Any): Int {
        return CoroutineHelpers.compareValues((obj2 as Track).durationMs, (obj1 as Track).durationMs)
    }
}

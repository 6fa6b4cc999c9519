/*
 * Orders tasks by descending priority, so the queue's head holds the highest priority.
 */
package app.log.dispatch

import java.util.Comparator

object PriorityComparator : Comparator<PrioritizedTask> {
    @Override
    public override fun compare(pt1: PrioritizedTask, pt2: PrioritizedTask): Int {
        return pt2.priority - pt1.priority
    }
}

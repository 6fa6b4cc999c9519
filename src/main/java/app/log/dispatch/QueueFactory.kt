/*
 * Creates the dispatcher's task queue, with initial capacity five and highest priority first.
 */
package app.log.dispatch

import java.util.PriorityQueue

object QueueFactory : Function0<PriorityQueue<PrioritizedTask>> {
    @Override
    public override fun invoke(): PriorityQueue<PrioritizedTask> {
        return PriorityQueue(5, PriorityComparator)
    }
}

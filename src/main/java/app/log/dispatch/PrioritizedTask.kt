/*
 * A named, prioritized unit of work whose Runnable action must be set before dispatch runs it.
 */
package app.log.dispatch

import java.util.concurrent.atomic.AtomicInteger
import codec.strings.StringDecoder as ByteDecoder

class PrioritizedTask(public final val name: String, public final val priority: Int) {
    public lateinit final var action: Runnable

    /**
     * 1 means ready to run. Dispatch sets 2 just before running the action, and any other value
     * sends the task down the retry path.
     */
    public var state: Int = 1

    public final val id = idCounter.getAndIncrement()

    companion object {
        val idCounter = AtomicInteger(1)
    }

    public override fun toString(): String {
        return StringBuilder().append('{').append(name).append(':').append(priority)
                .append(ByteDecoder.decode(byteArrayOf(), 89)).append(id).append(':').append(hashCode()).append('}').toString()
    }

    /**
     * Equality uses only name and priority, so distinct tasks can be equal while removeById still
     * tells them apart by id.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else{
            return other is PrioritizedTask && name == other.name
                    && priority == other.priority
        }
    }

    public override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + priority
        return result
    }
}

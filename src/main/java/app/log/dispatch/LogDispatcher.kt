/*
 * Keeps a priority queue of tasks and runs the highest-priority ready task, either at once or
 * after a delay posted to a main-looper handler. enqueue adds a task and dispatches the head of
 * the queue. removeById drops a task by id and dispatches the new head. handleMessage sends
 * delayed tasks back into dispatch, marked as coming from the handler, and the shared retryCount
 * decides when a task that keeps failing the ready check is removed.
 */
package app.log.dispatch

import android.os.Handler
import android.os.Message
import java.util.PriorityQueue
import sdk.logging.ErrorLogger
import sdk.logging.ErrorLogger.Logger
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder as TextDecoder

object LogDispatcher : Handler.Callback {
    public final val tag: String = run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (189 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    }

    public final val logger: Logger = ErrorLogger.getLogger(run {
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (104 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)
    })

    /**
     * This is created on the first getQueue call through QueueFactory, so the queue orders tasks
     * with the highest priority first.
     */
    public final val queueLazy = lazy(QueueFactory)

    public final val handlerLazy = lazy(HandlerFactory)

    public final fun getQueue(): PriorityQueue<PrioritizedTask> {
        return queueLazy.value
    }

    public final fun getHandler(): Handler {
        return handlerLazy.value
    }

    /**
     * Counts consecutive dispatch calls that found a task not ready. The count is shared by all
     * tasks rather than kept per task, and any dispatch of a ready task resets it to 0.
     */
    var retryCount = 0

    @Override
    public override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (109 xor bytes[0].toInt()).toByte()
            logger.debug(StringBuilder().append(String(bytes, Charsets.UTF_8)).append(message.obj).toString())
            val t = message.obj as PrioritizedTask
            dispatch(t, true)
        }
        return true
    }

    /**
     * Removes at most one task, the first whose id matches, and then dispatches whatever is now at
     * the head. If no id matches, the queue is unchanged but the head is still dispatched.
     */
    public final fun removeById(id: Int) {
        val it = getQueue().iterator()
        while (it.hasNext()) {
            val polled = it.next()
            if (polled.id == id) {
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (233 xor bytes[0].toInt()).toByte()
                logger.debug(StringBuilder().append(String(bytes, Charsets.UTF_8)).append(polled).toString())
                it.remove()
                break
            }
        }
        val removedBytes = byteArrayOf()
        for (i in removedBytes.size - 1 downTo 1) {
            removedBytes[i] = (removedBytes[i].toInt() xor removedBytes[i - 1].toInt()).toByte()
        }
        removedBytes[0] = (6 xor removedBytes[0].toInt()).toByte()
        logger.debug(StringBuilder().append(String(removedBytes, Charsets.UTF_8)).append(' ').append(id).toString())
        val polled = getQueue().peek()
        if (polled != null) {
            dispatch(polled, false)
        }
    }

    /**
     * Example: a priority-1 task from enqueue gets a 150 ms delay and is posted. When
     * handleMessage calls back with fromHandler true, the delay is 0, so the task runs then if it
     * is still ready and nothing outranks it. A priority-2 task runs at once.
     */
    public final fun dispatch(top: PrioritizedTask, fromHandler: Boolean) {
        if (top.state != 1) {
            // Trace: starting from 0, four not-ready calls raise the count to 4, and the fifth
            // finds 4 > 3, resets it and removes the task. A task that has run keeps state 2 and
            // is not removed from the queue by dispatch, so later dispatches of it take this path.
            if (retryCount > 3) {
                logger.debug(TextDecoder.decode(byteArrayOf(), 88))
                retryCount = 0
                removeById(top.id)
            } else {
                retryCount += 1
            }
            val skipBytes = byteArrayOf()
            for (i in 36 downTo 1) {
                skipBytes[i] = (skipBytes[i].toInt() xor skipBytes[i - 1].toInt()).toByte()
            }
            skipBytes[0] = (158 xor skipBytes[0].toInt()).toByte()
            logger.debug(StringBuilder().append(String(skipBytes, Charsets.UTF_8)).append(' ').append(top).append(TextDecoder.decode(byteArrayOf(), 223)).append(retryCount).toString())
            return
        }
        retryCount = 0
        // Priority-1 tasks not coming from the handler are re-posted after a short delay
        var delay = 0.toLong()
        if (!fromHandler && (top.priority == 1)) {
            delay = 150.toLong()
        }
        val headerBytes = byteArrayOf()
        for (i in 11 downTo 1) {
            headerBytes[i] = (headerBytes[i].toInt() xor headerBytes[i - 1].toInt()).toByte()
        }
        headerBytes[0] = (103 xor headerBytes[0].toInt()).toByte()
        val delayBytes = byteArrayOf()
        for (i in 15 downTo 1) {
            delayBytes[i] = (delayBytes[i].toInt() xor delayBytes[i - 1].toInt()).toByte()
        }
        delayBytes[0] = (72 xor delayBytes[0].toInt()).toByte()
        logger.debug(StringBuilder().append(String(headerBytes, Charsets.UTF_8)).append(',').append(top).append(String(delayBytes, Charsets.UTF_8)).append(delay).toString())
        if (delay == 0.toLong()) {
            var hasHigherPriority = false
            run {
                val it = getQueue().iterator()
                while (it.hasNext()) {
                    val queued = it.next()
                    when {
                        queued.priority > top.priority -> hasHigherPriority = true
                    }
                }
            }
            // A queued task that outranks top, such as one enqueued during top's 150 ms delay,
            // means top is not the head. In that case top is skipped without running or being
            // posted again.
            if (hasHigherPriority) {
                val prefixBytes = byteArrayOf()
                for (i in 11 downTo 1) {
                    prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                }
                prefixBytes[0] = (103 xor prefixBytes[0].toInt()).toByte()
                val reasonBytes = byteArrayOf()
                for (i in 27 downTo 1) {
                    reasonBytes[i] = (reasonBytes[i].toInt() xor reasonBytes[i - 1].toInt()).toByte()
                }
                reasonBytes[0] = (230 xor reasonBytes[0].toInt()).toByte()
                logger.debug(StringBuilder().append(String(prefixBytes, Charsets.UTF_8)).append(' ').append(top.name).append(' ').append(String(reasonBytes, Charsets.UTF_8)).toString())
                return
            }
            logger.debug(
                    StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 13)).append(top.state).append(TextDecoder.decode(byteArrayOf(), 230))
                            .append(top).toString())
            if (top.state == 1) {
                logger.info(StringBuilder().append(top.toString()).append(ByteDecoder.decode(byteArrayOf(), 117)).toString())
                // State is set to 2 before run, so a dispatch reached from inside the action, for
                // example through enqueue, treats this task as not ready and does not run it
                // twice.
                top.state = 2
                top.action.run()
            }
            return
        }
        // What 1 matches the check in handleMessage, and the task stays queued while the message
        // waits.
        val msg = getHandler().obtainMessage(1)
        msg.obj = top
        getHandler().sendMessageDelayed(msg, delay)
    }

    public final fun enqueue(t: PrioritizedTask) {
        val bytes = byteArrayOf()
        for (i in 8 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (243 xor bytes[0].toInt()).toByte()
        logger.debug(StringBuilder().append(String(bytes, Charsets.UTF_8)).append(t).toString())
        // Only the add holds the lock, and the peek and dispatch that follow run outside it. The
        // task dispatched is therefore the current head, which may be an earlier, higher-priority
        // task rather than t.
        synchronized(this) {
            getQueue().add(t)
        }
        val top = getQueue().peek()
        if (top != null) {
            dispatch(top, false)
        }
    }
}

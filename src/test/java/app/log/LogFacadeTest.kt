/*
 * Checks the logging path from the AppDirs helper through AndroidLogger's LogWriter sink into
 * Robolectric's ShadowLog. It also covers the writer's level and throwable handling and the
 * dispatch queue's priority order.
 */
package app.log

import android.util.Log
import app.log.dispatch.PrioritizedTask
import app.log.dispatch.QueueFactory
import app.log.xlog.LogWriter
import app.storage.util.AppDirs
import logging.impl.AndroidLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogFacadeTest {

    @Test
    fun helperLinesReachTheAndroidLogThroughTheWriter() {
        AndroidLogger.instance.value = LogWriter()
        AppDirs.debug("src", "line one")
        val entry = ShadowLog.getLogs().last()
        assertEquals(Log.DEBUG, entry.type)
        // endsWith lets the writer put text before the message.
        assertTrue(entry.msg.endsWith("line one"))
    }

    @Test
    fun nothingIsWrittenWhileTheLoggerIsOffOrHasNoSink() {
        AndroidLogger.instance.value = null
        val before = ShadowLog.getLogs().size
        AppDirs.debug("src", "dropped")
        AndroidLogger.instance.value = LogWriter()
        AndroidLogger.instance.enabled = false
        AppDirs.debug("src", "dropped too")
        // The logger is a shared instance, so it is turned back on before the count is compared
        // and for later tests.
        AndroidLogger.instance.enabled = true
        assertEquals(before, ShadowLog.getLogs().size)
    }

    @Test
    fun writerMapsLevelsAndKeepsTheThrowable() {
        val error = IllegalStateException("boom")
        LogWriter().log(Log.ERROR, "tag", "failed", error)
        LogWriter().log(Log.VERBOSE, "tag", "chatty", null)
        val logs = ShadowLog.getLogs().takeLast(2)
        assertEquals(Log.ERROR, logs[0].type)
        assertEquals(error, logs[0].throwable)
        assertEquals(Log.VERBOSE, logs[1].type)
    }

    @Test
    fun dispatchQueueServesTheHighestPriorityFirst() {
        val queue = QueueFactory.invoke()
        queue.add(PrioritizedTask("low", 1))
        queue.add(PrioritizedTask("high", 5))
        queue.add(PrioritizedTask("mid", 3))
        // Priorities 5, 3 and 1 come out highest first, regardless of the order 1, 5, 3 they went
        // in.
        assertEquals(listOf("high", "mid", "low"), List(3) { queue.poll()!!.name })
    }
}

/*
 * Forwards log calls to the LogSink held as this ValueHolder's value, through one lazily created
 * shared instance that LogHelper uses.
 */
package logging.impl

import app.monitor.manager.ValueHolder
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers

class AndroidLogger() : ValueHolder<LogSink>(), LogSink {
    companion object {
        @JvmField
        val lazyInstance: Lazy<AndroidLogger> = CoroutineHelpers.createLazy { AndroidLogger() }

        val instance: AndroidLogger
            get() = lazyInstance.value

        init {
            StringDecoder.decode(byteArrayOf(), 56)
        }
    }

    var enabled: Boolean = true

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // When disabled, or when no sink has been set, the entry is dropped without error.
        if (!enabled) return
        val sink = value
        sink?.log(priority, tag, message, throwable)
    }
}

/*
 * Declares the one logging call that AndroidLogger forwards to its sink.
 */
package logging.impl

interface LogSink {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)
}

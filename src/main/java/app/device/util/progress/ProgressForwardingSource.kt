/*
 * Counts bytes as a wrapped okio source is read and reports each read to the listener of the
 * owning ProgressResponseBody. Every read call, including the final end-of-stream read, sends one
 * update with the latest count, the running total and the body's content length.
 */
package app.device.util.progress

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressForwardingSource(
    private val responseBody: ProgressResponseBody,
    private val source: Source,
    delegate: Source
) :
    ForwardingSource(delegate) {
    private var totalBytesRead = 0L
    private var contentLength = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        /**
         * -1 is returned once the end of the stream has been reached; it counts as no new bytes
         */
        val latestBytes = if (bytesRead == -1L) 0L else bytesRead
        // Re-read on every call; OkHttp gives -1 when the body's length is unknown.
        contentLength = responseBody.responseBody.contentLength()
        // A 100-byte body read in two 50-byte chunks reports totals of 50, then 100, then 100
        // again with 0 new bytes at end of stream.
        totalBytesRead += latestBytes
        responseBody.listener.update(
            latestBytes,
            totalBytesRead,
            contentLength
        )
        return bytesRead
    }
}

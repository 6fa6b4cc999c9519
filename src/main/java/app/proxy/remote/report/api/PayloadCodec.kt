/*
 * Reverses the server's encoding: Base64 text to bytes, a zlib inflate in 4096-byte chunks, then
 * the bytes read as UTF-8.
 */
package app.proxy.remote.report.api

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.Inflater

/** A response payload sent deflated and Base64-coded: the JSON text it holds. */
fun String.decodePayload(): String {
    val inflater = Inflater()
    inflater.setInput(Base64.decode(this, Base64.DEFAULT))
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(4096)
    try {
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            // A zero-byte inflate that still needs input means the stream stopped before its end
            // marker; without this check the loop would spin forever.
            if (n == 0 && inflater.needsInput()) throw java.util.zip.DataFormatException("truncated payload")
            out.write(buffer, 0, n)
        }
    } finally {
        // This frees the inflater's native memory whether inflating finished or threw.
        inflater.end()
    }
    return out.toString(Charsets.UTF_8.name())
}

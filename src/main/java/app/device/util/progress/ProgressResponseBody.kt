/*
 * Passes length and type through to the wrapped body and exposes its source through a
 * progress-counting wrapper.
 */
package app.device.util.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val responseBody: ResponseBody, val listener: ProgressListener) : ResponseBody() {

	private var bufferedSource: BufferedSource? = null

	override fun contentLength(): Long = responseBody.contentLength()

	override fun contentType(): MediaType? = responseBody.contentType()

	override fun source(): BufferedSource {
		// The wrapper is built once and reused, so repeated source() calls share one running byte
		// total.
		if (bufferedSource == null) {
			val source = responseBody.source()
			bufferedSource = ProgressForwardingSource(this, source, source).buffer()
		}
		return bufferedSource!!
	}
}

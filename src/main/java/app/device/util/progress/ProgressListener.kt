package app.device.util.progress

interface ProgressListener {

	/**
	 * Call back for progress
	 *
	 * @param bytesRead      Number of bytes read by the latest read.
	 * @param totalBytesRead Total number of bytes read so far.
	 * @param contentLength  Content-Length.
	 */
	fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long)

	fun onDone(done: Boolean)
	fun onClose()
	fun onFailed(e: Throwable)

}

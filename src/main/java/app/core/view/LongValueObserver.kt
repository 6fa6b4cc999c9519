/*
 * Stops the owner's session on every change, whatever the Long value, null included.
 */
package app.core.view

import shared.lifecycle.LiveDataObserver
import codec.strings.StringDecoder

internal class LongValueObserver<T>(private val owner: SessionManager) : LiveDataObserver<Long?> {
    override fun onChanged(t: Long?) {
        owner.stopSession(StringDecoder.decode(byteArrayOf(), 166))
    }
}

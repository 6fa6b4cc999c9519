/*
 * Stops the owner's session once a non-null Resource arrives; null emissions do nothing.
 */
package app.core.view

import app.home.menu.config.Resource
import shared.lifecycle.LiveDataObserver
import codec.strings.StringDecoder

internal class ShowOnChangeObserver<T>(private val owner: SessionManager) : LiveDataObserver<Resource<*>?> {
    override fun onChanged(t: Resource<*>?) {
        if (t != null) {
            owner.stopSession(StringDecoder.decode(byteArrayOf(), 209))
        }
    }
}

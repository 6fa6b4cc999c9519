/*
 * Holds two callbacks, an ad cache entry and a decoded label on one shared instance, which a
 * Lazies.create delegate supplies through getInstance().
 */
package app.router.internal

import app.ui.callback2.BoolCallback
import app.ui.callback2.FlagCallback
import codec.strings.StringDecoder as StringCipher
import support.core.util.delegate.Lazies
import codec.strings.StringDecoder

class ConnectingFragment {
    /**
     * These lateinit fields must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flagCallback: FlagCallback
    lateinit var boolCallback: BoolCallback
    lateinit var adCacheEntry: AdCacheEntry

    @JvmField
    var label: String = StringCipher.decode(byteArrayOf(), 238)

    companion object {
        @get:JvmName("lazyInstance") // the getter would clash with getInstance() below
        private val instance: ConnectingFragment by Lazies.create { ConnectingFragment() }

        init {
            // This runs once when the companion is first loaded, and the decoded result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 191)
        }

        fun getInstance(): ConnectingFragment {
            return instance
        }
    }
}

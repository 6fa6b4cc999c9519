/*
 * Declares a callback contract: Receiver takes results and failures as untyped values, and
 * StatusListener adds start, stop, pause, resume and message hooks.
 */
package app.chat.sync

import app.ads.config.AdSettings
import codec.strings.StringDecoder

interface Callbacks {

    interface Receiver {
        fun onNext(o: Any?)

        fun onFailure(o: Any?)

    }

    interface StatusListener : Receiver {
        fun start()

        fun stop()

        fun warn(s: String)

        fun pause()

        fun resume()

        fun info(s: String)

    }

    companion object Defaults {
        val cache: AdSettings = AdSettings().also { it.sdkType = StringDecoder.decode(byteArrayOf(), 21) }
    }

}

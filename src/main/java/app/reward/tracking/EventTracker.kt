/*
 * Each reporting method decodes one fixed message and sends it to the EventLogger instance. Every
 * call logs exactly once, and the object keeps no state between calls.
 */
package app.reward.tracking

import android.content.Context
import codec.strings.StringDecoder
import app.base.di.AppComponentHolder
import codec.strings.StringDecoder as TextDecoder

object EventTracker {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.provideContext()

    /**
     * TextDecoder is an import alias of StringDecoder, so this method decodes its message the same
     * way as the other methods.
     */
    fun reportExposure() {
        app.navigation.EventLogger.instance
            .logMessage(TextDecoder.decode(byteArrayOf(), 239))
    }

    fun reportShow() {
        app.navigation.EventLogger.instance
            .logMessage(StringDecoder.decode(byteArrayOf(), 149))
    }

    fun reportClose() {
        app.navigation.EventLogger.instance
            .logMessage(StringDecoder.decode(byteArrayOf(), 191))
    }

    fun reportCancel() {
        app.navigation.EventLogger.instance
            .logMessage(StringDecoder.decode(byteArrayOf(), 20))
    }

    fun reportConfirm() {
        app.navigation.EventLogger.instance
            .logMessage(StringDecoder.decode(byteArrayOf(), 30))
    }
}

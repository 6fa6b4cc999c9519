package app.chat.sync

import app.ad.storage.AdPrefs
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failed insertion; the list stays as it is. */
object PageErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AdPrefs.logger().error(t, t.toString())
    }
}

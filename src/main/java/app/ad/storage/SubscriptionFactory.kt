/*
 * Builds a NewsFragment, used here as SyncSession, from an Int and a FragmentRequest.Request2. It
 * chooses the data source from the settings' secondary-SDK flag and the sink from the request's
 * shared flag.
 */
package app.ad.storage

import app.chat.sync.DataHolder
import app.chat.sync.MessageSink
import app.chat.sync.NewsRepository
import app.chat.sync.NewsStateHandler
import app.chat.sync.NewsFragment as SyncSession
import app.cpu.feed.CpuChannelProvider
import app.cpu.feed.ItemListProvider
import app.route.fragment.FragmentRequest
import io.reactivex.rxjava3.functions.BiFunction
import codec.strings.StringDecoder

class SubscriptionFactory : BiFunction<Int, FragmentRequest.Request2, SyncSession> {
    override fun apply(t1: Int, t2: FragmentRequest.Request2): SyncSession {
        // A first argument of 0 throws RuntimeException; any other value, negative included,
        // passes and is not used again.
        t1.takeIf { it == 0 }?.run {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 91))
        }
        // Takes the request's payload, or DataHolder.settings when the payload is null.
        val adSettings = t2?.payload ?: DataHolder.settings
        t2!!
        val cacheable = t2.cacheable
        val shared = t2.shared
        val pending = t2.pending
        return SyncSession().apply {
            this.source = if (adSettings.isSecondarySdkType) {
                if (!pending) ItemListProvider() else CpuChannelProvider()
            } else {
                NewsRepository(StringDecoder.decode(byteArrayOf(), 8))
            }
            this.settings = adSettings
            this.cacheable = cacheable
            this.shared = shared
            // When shared is true the sink is a NewsStateHandler; when it is false, a MessageSink
            // built with an empty string.
            this.sink = if (shared) {
                NewsStateHandler()
            } else {
                MessageSink("")
            }
        }
    }
}

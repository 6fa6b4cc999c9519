// Stands in for AndroidX media2's player (androidx.media2.player.MediaPlayer): it holds its item and its state
// (prepared, playing, paused, closed); no media is decoded on the JVM.
package androidx.media2.player

import android.content.Context
import androidx.media2.common.UriMediaItem
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class MediaPlayer(val context: Context) {
    var mediaItem: UriMediaItem? = null
        private set
    var prepared = false
        private set
    var playing = false
        private set
    var closed = false
        private set

    fun setMediaItem(item: UriMediaItem) {
        mediaItem = item
    }

    fun prepare(): ListenableFuture<Int> {
        prepared = mediaItem != null
        return Futures.immediateFuture(0)
    }

    fun play() {
        playing = prepared && !closed
    }

    fun pause() {
        playing = false
    }

    fun close() {
        playing = false
        closed = true
    }
}

// Stands in for the lifecycle observer of a media2 player that the native ad view names under androidx.media
// (beside the media2 stand-ins): it pauses the player with its owner and closes it when the owner goes.
package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.player.MediaPlayer

class MediaObserver(private val player: MediaPlayer) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        player.play()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.close()
    }
}

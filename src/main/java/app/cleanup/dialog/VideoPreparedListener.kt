/*
 * Starts the given VideoView once its MediaPlayer reports that the media is prepared.
 */
package app.cleanup.dialog

import android.media.MediaPlayer
import android.widget.VideoView

class VideoPreparedListener internal constructor(
    private val videoView: VideoView
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        videoView.start()
    }
}

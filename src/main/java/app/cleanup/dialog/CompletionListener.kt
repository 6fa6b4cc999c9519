/*
 * When the video ends, releases the VideoView's player, then closes the owning dialog.
 */
package app.cleanup.dialog

import android.media.MediaPlayer

class CompletionListener(private val dialog: CleanupVideoDialog) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}

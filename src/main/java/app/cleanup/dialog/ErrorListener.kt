/*
 * Closes the dialog on any playback error, and returning false leaves VideoView's default error
 * handling running.
 */
package app.cleanup.dialog

import android.media.MediaPlayer

class ErrorListener(private val dialog: CleanupVideoDialog) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        dialog.dismiss()
        return false
    }
}

/*
 * On a tap, stops and releases the dialog's video before dismissing, so playback ends at once.
 */
package app.cleanup.dialog

import android.view.View

class StopClickListener(private val dialog: CleanupVideoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.binding.videoView.stopPlayback()
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}

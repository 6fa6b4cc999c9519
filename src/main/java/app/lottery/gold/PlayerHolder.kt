/*
 * Process-wide slot for one MediaPlayer, null until set; @JvmField exposes a plain static field.
 */
package app.lottery.gold

import android.media.MediaPlayer

object PlayerHolder {
    @JvmField
    var player: MediaPlayer? = null
}

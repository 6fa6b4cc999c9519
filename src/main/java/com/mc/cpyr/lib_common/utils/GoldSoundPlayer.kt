package com.mc.cpyr.lib_common.utils

import android.media.MediaPlayer

/** The one player of the gold sound, shared by the game pages. */
object GoldSoundPlayer {
    var player: MediaPlayer? = null
}

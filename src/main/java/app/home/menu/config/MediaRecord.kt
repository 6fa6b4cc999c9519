package app.home.menu.config

import android.net.Uri

/** A file the document listing found: its date, path, size, extension and name, and its document uri when picked through a tree. */
data class MediaRecord(
    val duration: Long,
    val album: String,
    val size: Long,
    val artist: String,
    val title: String,
    val trackId: Uri? = null,
)

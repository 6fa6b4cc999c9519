package app.home.menu.config

import android.net.Uri
import codec.strings.StringDecoder as ByteDecoder
import app.gallery.media.model.PageRecord
import codec.strings.StringDecoder

data class Track(
    var title: String = "",
    var kind: Int = 0,
    var flags: Int = 0,
    var artist: String = "",
    var album: String = "",
    var durationMs: Long = 0L,
    var sizeBytes: Long = 0L,
    var filePath: String = "",
    var owner: PageRecord? = null,
    var position: Int = -1,
    var artwork: Uri? = null,
) {
    // The document listing names the fields otherwise (the file's date as its duration, its path as its cover item,
    // its extension as its album name); no field here holds its lyrics and sub-folder counts.
    constructor(lyricsCount: Int, subDirCount: Int, duration: Long, coverArtItem: String, albumName: String, size: Long, filePath: String) :
        this(artist = albumName, album = coverArtItem, durationMs = duration, sizeBytes = size, filePath = filePath)

    // Lists only part of the fields
    override fun toString(): String {
        return ByteDecoder.decode(byteArrayOf(), 106) + title +
            ByteDecoder.decode(byteArrayOf(), 120) + kind +
            ByteDecoder.decode(byteArrayOf(), 21) + flags +
            StringDecoder.decode(byteArrayOf(), 237) + artist +
            ByteDecoder.decode(byteArrayOf(), 62) + album +
            ByteDecoder.decode(byteArrayOf(), 161) + sizeBytes +
            StringDecoder.decode(byteArrayOf(), 179) + filePath
    }
}

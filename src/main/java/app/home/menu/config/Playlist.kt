/*
 * Plain holder pairing a source, an update time and Category tracks.
 */
package app.home.menu.config

data class Playlist(
    var source: KeyValue? = null,
    var lastUpdated: Long = 0L,
    var tracks: List<Category>? = null
)

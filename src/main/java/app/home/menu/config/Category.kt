package app.home.menu.config

import android.graphics.drawable.Drawable

/**
 * One group of a storage scan (an app, a folder, an installer file): its name, owning package, icon,
 * total size and the entries that make it up; [type] is the scan's media type or level.
 */
data class Category(
    val id: String? = null,
    val label: String? = null,
    val packageName: String? = null,
    val icon: Drawable? = null,
    var size: Long = 0L,
    val extra: Any? = null,
    var items: List<Any>? = null,
    val type: Int = 0,
    // The document listing's group also names its cache address, cover, title and source.
    val cacheUrl: String? = null,
    val coverArt: String? = null,
    val title: String? = null,
    val path: KeyValue? = null,
) {
    // The media pages read a group's files under this name.
    @Suppress("UNCHECKED_CAST")
    var children: List<Track>?
        get() = items as List<Track>?
        set(value) {
            items = value
        }

    // The clean header's delayed update grades a group's size under this name.
    var timestamp: Long
        get() = size
        set(value) {
            size = value
        }

    // The document page takes a deleted file's size off the group under this name.
    var durationMs: Long
        get() = size
        set(value) {
            size = value
        }
}

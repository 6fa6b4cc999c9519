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
    val items: List<Any>? = null,
    val type: Int = 0,
) {
    // The media pages read a group's files under this name.
    @Suppress("UNCHECKED_CAST")
    val children: List<Track>?
        get() = items as List<Track>?

    // The clean header's delayed update grades a group's size under this name.
    val timestamp: Long get() = size

    // The document page takes a deleted file's size off the group under this name.
    var durationMs: Long
        get() = size
        set(value) {
            size = value
        }
}

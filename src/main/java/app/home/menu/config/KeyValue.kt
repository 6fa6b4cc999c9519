package app.home.menu.config

/** Where a scan result came from ([Playlist.source], [Category.path]): a name and a value; nothing in the build reads it yet. */
class KeyValue(val key: String? = null, val value: String? = null)

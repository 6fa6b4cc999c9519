package app.home.menu.config

/** Where a scan result came from ([Playlist.source]); nothing in the build reads it yet. */
class KeyValue

package app.home.menu.config

/** One group of a scan result ([Playlist.tracks]); nothing in the build reads it yet. */
class PlaylistItem

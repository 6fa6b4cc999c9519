package app.cleanup.album.adapter

/** The album dialog names its row binder so. */
typealias AlbumListBinder = app.cleanup.adapter.MediaBinder

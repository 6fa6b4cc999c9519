package app.cleanup.album.model

/** An album in the album dialog's list. */
class AlbumRecord

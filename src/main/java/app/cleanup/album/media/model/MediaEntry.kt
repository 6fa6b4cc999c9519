package app.cleanup.album.media.model

import app.cleanup.album.model.AlbumRecord

/** The album list's item as its click listener names it. */
typealias MediaEntry = AlbumRecord

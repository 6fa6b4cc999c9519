package com.vellafen.gallery.bean

object GalleryConstants {
    /** How a removal from the media store ended. */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION,
    }
}

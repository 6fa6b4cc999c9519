package app.gallery.media.model

/**
 * A picture or video from the media store. The callers know the file's path as [title] and the store's row
 * id as [pageId].
 */
class PageRecord(
    val timeAdded: Long,
    val mimeType: String?,
    val title: String?,
    /** When the file was last changed, in ms. */
    val fetchedAt: Long,
    val bucketName: String?,
    val pageId: Long?,
    val displayName: String?,
    val label: String?,
) {
    val id: Long?
        get() = pageId

    /** What the thumbnail is loaded from. */
    val uri: String?
        get() = title

    fun isImageContent(): Boolean = mimeType?.startsWith("image/") == true

    fun isTextContent(): Boolean = mimeType?.startsWith("video/") == true

    fun isImage(): Boolean = isImageContent()

    fun isText(): Boolean = isTextContent()
}

/*
 * Builds a PageMeta from the current row of a MediaStore cursor by copying three string columns
 * into key, contentType and etag. It then runs a second query against external images, filtered by
 * that key, and stores the matching row count in statusCode. The caller must position the cursor
 * on a row before calling.
 */
package app.gallery.media.query

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.media.model.PageMeta

/**
 * Reads [PageMeta] values out of a MediaStore [Cursor].
 */
class MediaCursorMapper {

    /**
     * Maps the current row of [cursor] into a new [PageMeta] and stores how many
     * external images match the row's key.
     */
    fun loadMediaItem(context: Context, cursor: Cursor): PageMeta {
        val file = PageMeta()
        // getColumnIndex returns -1 when the named column is absent from the cursor.
        val key = cursor
            .getString(cursor.getColumnIndex(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 88)))
        val mimeType = cursor
            .getString(cursor.getColumnIndex(app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 189)))
        val selectionPrefix = app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 247)
        val displayName = cursor
            .getString(cursor.getColumnIndex(app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 72)))

        file.key = key
        file.contentType = mimeType
        file.etag = displayName
        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection: Array<String> = buildProjection()
        // The selection text starts from selectionPrefix with further decoded text appended, while
        // key is passed separately as its only selection argument.
        val selection = app.ByteDecoder.StringBuilderDecoder.text.TextBuilder.appendDecoded(
            byteArrayOf(0, 63), 61,
            app.ByteDecoder.StringBuilderDecoder.text.TextBuilder.builderOf(selectionPrefix)
        )
        val selectionArgs = arrayOf<String>(key)
        // The number of matching rows is stored on the result.
        context.contentResolver.query(queryUri, projection, selection, selectionArgs, null)?.use { countCursor ->
            file.statusCode = countCursor.getCount()
            // The explicit close runs only when the cursor is still open, and use then closes it
            // on exit as well.
            if (!countCursor.isClosed) {
                countCursor.close()
            }
        }

        return file
    }


    /**
     * Lists the four columns requested by the count query, although only its row count is read.
     */
    fun buildProjection(): Array<String> {
        val projection = ArrayList<String>()
        projection.add(app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 96))
        projection.add(app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 227))
        projection.add(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 127))
        projection.add(app.ByteDecoder.Strings.ByteDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 131))
        return projection.toTypedArray()
    }
}

/*
 * Reads image rows from and writes image rows to the platform MediaStore. addToMediaStore copies a
 * file under the DCIM path, inserts a ContentValues row at the collection Uri from getContentUri,
 * and then asks the media scanner to scan the copy. queryItems queries one bucket id with
 * getProjection's columns, turns each row into a PageRecord through cursorToItem, and drops rows
 * that fail its checks. Column keys, the selection and the sort order are all strings decoded at
 * runtime.
 */
package app.gallery.media.query

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.core.file.ext.isValidPath
import codec.strings.StringDecoder
import app.gallery.media.model.PageRecord
import app.storage.util.FileUtils
import codec.strings.StringDecoder as TextDecoder
import java.io.File

class MediaStoreHelper {

    companion object {
        init {
            // Decodes one string when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 209)
        }
    }

    /**
     * The listener does nothing with scan results. It is shared by every addToMediaStore call so
     * that scanFile always gets a callback.
     */
    object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    fun getContentUri(): Uri {
        // From Q onward, the collection Uri comes from getContentUri with a volume name decoded at
        // runtime. Earlier releases use the fixed external images Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(TextDecoder.decode(byteArrayOf(), 36))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    fun addToMediaStore(context: Context, filePath: String): Boolean {
        val resolver = context.contentResolver
        // The destination is the DCIM path, then a decoded segment, then the source file's name.
        // Two sources with the same name therefore map to the same destination.
        val newFile = File(
            FileUtils.dCIMPath + TextDecoder.decode(byteArrayOf(), 38) + FileUtils.getFileName(filePath)
        )
        val newFilePath = newFile.absolutePath
        // The copy runs before the values are built, so newFile.length() reports the copied size.
        FileUtils.copyFile(filePath, newFilePath)

        // One timestamp is stored under three keys, so the row's time fields all match.
        val now = System.currentTimeMillis()
        val newImage = ContentValues().apply {
            put(StringDecoder.decode(byteArrayOf(), 240), newFile.name)
            put(TextDecoder.decode(byteArrayOf(), 188), newFile.name)
            put(TextDecoder.decode(byteArrayOf(), 149), StringDecoder.decode(byteArrayOf(), 79))
            put(TextDecoder.decode(byteArrayOf(), 197), now)
            put(StringDecoder.decode(byteArrayOf(), 199), now)
            put(TextDecoder.decode(byteArrayOf(), 244), now)
            put(TextDecoder.decode(byteArrayOf(), 102), 0)
            put(StringDecoder.decode(byteArrayOf(), 85), newFile.absolutePath)
            put(StringDecoder.decode(byteArrayOf(), 32), newFile.length())
        }

        // The returned Uri is not read. The method returns true whenever these steps finish
        // without throwing.
        resolver.insert(getContentUri(), newImage)
        // An empty mime type array is passed, so the scanner gets only the copied path.
        MediaScannerConnection.scanFile(context, arrayOf<String>(newFile.path), arrayOf<String>(), ScanCompletedListener)
        return true
    }

    /**
     * Reads the cursor's current row. It returns null when the path is null, empty or invalid,
     * when the id is negative, or when the width or height is zero.
     */
    fun cursorToItem(context: Context, cursor: Cursor): PageRecord? {
        val index = cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 221))
        val id = cursor.getLong(index)
        val bIndex = cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 38))
        val data = cursor.getString(bIndex)
        // The path and id are checked before the remaining columns are read, so rejected rows skip
        // those lookups.
        if (data.isNullOrEmpty() || id < 0 || !data.isValidPath()) {
            return null
        }

        val timeAdded = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 197)))
        val mimeType = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 69)))
        val displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 41)))
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 210)))
        val bucketName = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 45)))
        val lastModified = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 129)))
        val width = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 188)))
        val height = cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 12)))
        if (width == 0L || height == 0L) {
            return null
        }

        // lastModified is scaled by 1000. For example, 1,700,000,000 becomes 1,700,000,000,000.
        val fetchedAt = lastModified * 1000
        // The width and height are used only for the zero check and are not stored in the record.
        return PageRecord(timeAdded, mimeType, data, fetchedAt, bucketName, id, displayName, title)
    }

    /**
     * cursorToItem looks columns up by name, so the order of this list does not affect those
     * reads.
     */
    fun getProjection(): Array<String> {
        val columns = mutableListOf<String>()
        columns.add(StringDecoder.decode(byteArrayOf(), 80))
        columns.add(StringDecoder.decode(byteArrayOf(), 225))
        columns.add(StringDecoder.decode(byteArrayOf(), 14))
        columns.add(StringDecoder.decode(byteArrayOf(), 53))
        columns.add(TextDecoder.decode(byteArrayOf(), 116))
        columns.add(StringDecoder.decode(byteArrayOf(), 106))
        columns.add(TextDecoder.decode(byteArrayOf(), 17))
        columns.add(TextDecoder.decode(byteArrayOf(), 244))
        columns.add(StringDecoder.decode(byteArrayOf(), 199))
        columns.add(StringDecoder.decode(byteArrayOf(), 212))
        columns.add(StringDecoder.decode(byteArrayOf(), 236))
        columns.add(StringDecoder.decode(byteArrayOf(), 252))
        return columns.toTypedArray()
    }

    fun queryItems(
        context: Context,
        bucketId: String,
        page: Int,
        pageSize: Int,
    ): List<PageRecord> {
        val music = mutableListOf<PageRecord>()
        val mediaPath = context.contentResolver
        val select = TextDecoder.decode(byteArrayOf(), 7)
        // bucketId is the only argument bound to the decoded selection.
        val args = arrayOf(bucketId)
        val order = StringDecoder.decode(byteArrayOf(), 50)
        val projection = getProjection()

        try {
            mediaPath.query(
                getContentUri(),
                projection,
                select,
                args,
                order
            )?.use { cursor ->
                cursor.moveToFirst()
                // The first row is handled after moveToFirst. In a Kotlin do-while, continue jumps
                // to the moveToNext condition, so the loop still advances after a skipped row.
                do {
                    val audioItem = cursorToItem(context, cursor)
                    // A record is dropped when it is both image and text content, or when
                    // fetchedAt is zero or below. For example, a lastModified of 0 gives a
                    // fetchedAt of 0, so that row is dropped.
                    if (audioItem == null || (audioItem.isImageContent() && audioItem.isTextContent()) || audioItem.fetchedAt <= 0) {
                        continue
                    } else {
                        music.add(audioItem)
                    }
                } while (cursor.moveToNext())
                // use also closes the cursor on exit. This check keeps the explicit close from
                // running on a cursor that is already closed.
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // Any exception is logged at debug level, and the rows gathered so far are still
            // returned.
            Log.d(TextDecoder.decode(byteArrayOf(), 30), TextDecoder.decode(byteArrayOf(), 236) + e.message)
        }
        return music
    }

}

/*
 * Queries the device media store through a ContentResolver and returns PageRecord lists that keep
 * only image or text records with a positive fetchedAt. queryMediaList builds its own projection
 * and maps rows with MediaStoreWriter. queryMedia takes the URI, projection and row mapping from
 * MediaStoreHelper. Both add a one-argument selection only when type differs from the string form
 * of Int.MIN_VALUE. Both catch any exception, log it, and return the records collected so far. A
 * shared instance is created lazily in the companion.
 */
package app.gallery.ui

import android.content.Context
import android.util.Log
import codec.strings.StringDecoder as StringCodec
import app.gallery.media.model.PageRecord
import app.gallery.media.query.MediaCursorMapper
import app.gallery.media.query.MediaStoreHelper
import app.gallery.media.query.MediaStoreWriter
import app.gallery.media.query.VideoInfoReader
import codec.strings.StringDecoder

/**
 * 媒体仓库。
 *
 * 统一媒体查询入口，支持按类型筛选。
 */
class MediaRepository {

    /**
     * Supplies the content URI, the projection and the cursor-to-record mapping used by
     * queryMedia.
     */
    @JvmField
    var queryConfig = MediaStoreHelper()

    /**
     * Supplies the content URI and the row mapping used by queryMediaList.
     */
    @JvmField
    var mediaParser = MediaStoreWriter()

    @JvmField
    var itemMapper = MediaCursorMapper()

    @JvmField
    var fileFilter = VideoInfoReader()

    /**
     * 查询媒体列表（返回 PageRecord 版本）。
     *
     * 入参含义：type 为筛选值，等于 Int.MIN_VALUE 时不筛选；page 与 pageSize 当前未使用。
     * 返回值：返回 PageRecord 列表，供上层展示使用。
     */
    fun queryMediaList(
        context: Context,
        type: String,
        page: Int,
        pageSize: Int
    ): List<PageRecord> {
        val records = ArrayList<PageRecord>()
        val appContext = context.applicationContext
        val resolver = appContext.contentResolver

        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // With type "-2147483648", no filter is applied and all rows are queried. Any other value,
        // such as "1", is bound as the single selection argument.
        if (type != Int.MIN_VALUE.toString()) {
            selection = StringCodec.decode(byteArrayOf(), 240)
            selectionArgs = arrayOf(type)
        }

        val projection = arrayOf(
            StringCodec.decode(byteArrayOf(), 205),
            StringCodec.decode(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 16),
            StringCodec.decode(byteArrayOf(), 231),
            StringDecoder.decode(byteArrayOf(), 184),
            StringCodec.decode(byteArrayOf(), 6),
            StringCodec.decode(byteArrayOf(), 200),
            StringCodec.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 70)
        )

        val sortOrder = StringCodec.decode(byteArrayOf(), 60)

        val queryUri = mediaParser.getContentUri()
        try {
            // use closes the cursor after the block, even if mapping throws. A null cursor skips
            // the block and yields an empty list.
            resolver.query(queryUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                cursor.moveToFirst()
                do {
                    val record = mediaParser.toVideoItem(context, cursor)
                    // Rows that are neither image nor text, or whose fetchedAt is zero or
                    // negative, are dropped.
                    if ((record.isImage() || record.isText()) && record.fetchedAt > 0L) {
                        records.add(record)
                    }
                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            // The exception is not rethrown, so the caller gets the records gathered before the
            // failure.
            Log.d(StringCodec.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 158) + e.message)
        }

        return records
    }

    /**
     * 查询媒体列表（返回 List<PageRecord> 版本）。
     *
     * 入参含义：type 为筛选值，等于 Int.MIN_VALUE 时不筛选；page 与 pageSize 当前未使用。
     * 返回值：返回符合条件的 PageRecord 列表。
     */
    fun queryMedia(
        context: Context,
        type: String,
        page: Int,
        pageSize: Int
    ): List<PageRecord> {
        val records = ArrayList<PageRecord>()
        val contentUri = queryConfig.getContentUri()
        val projection = queryConfig.getProjection()

        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (type != Int.MIN_VALUE.toString()) {
            selection = StringDecoder.decode(byteArrayOf(), 15)
            selectionArgs = arrayOf(type)
        }

        val sortOrder = StringCodec.decode(byteArrayOf(), 23)

        try {
            val appContext = context.applicationContext
            val resolver = appContext.contentResolver
            val cursor = resolver.query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            if (cursor != null) {
                // moveToNext starts before the first row, so an empty cursor adds nothing.
                while (cursor.moveToNext()) {
                    val record = queryConfig.cursorToItem(context, cursor)
                    // cursorToItem may return null, and such rows are skipped.
                    if (record != null) {
                        if ((record.isImage() || record.isText()) && record.fetchedAt > 0L) {
                            records.add(record)
                        }
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.d(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 204) + e.message)
        }

        return records
    }

    companion object {
        /**
         * With NONE, the initializer runs without locking, so a single shared instance is
         * guaranteed only when first access is single-threaded.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { MediaRepository() }

        val instance: MediaRepository
            get() = instanceLazy.value

        init {
            StringDecoder.decode(byteArrayOf(), 183)
        }
    }
}

/*
 * Finds archive files through the media store and turns each readable one into a Category with its
 * package name, icon and a single Track entry. It can also delete the files behind a Category.
 * visitDirectory runs the query and hands each row to parseApkItem, which reads the archive
 * through PackageManager and asks isAppInstalledAndEnabled for the status text; each Category
 * built is passed to the supplied consumer. visitFile later takes such a Category and removes each
 * Track's file. System access goes through the context held by AppComponentHolder.
 */
package app.media.apk

import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.base.di.AppComponentHolder
import app.storage.util.FileUtils
import app.home.menu.config.Category
import app.home.menu.config.Track
import app.media.filter.FileVisitor
import app.storage.util.StorageHelper as StorageLocation
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ApkFileRepository : FileVisitor() {
    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 235)
        }
    }

    /**
     * Rows that parseApkItem rejects are skipped without stopping the loop. The result is false
     * only when the resolver returns no cursor; a thrown exception is printed and still reported
     * as true.
     */
    override fun visitDirectory(consumer: Consumer<Category>): Boolean {
        var cursor: Cursor? = null
        try {
            val contentUri: Uri = MediaStore.Files.getContentUri(ByteDecoder.decode(byteArrayOf(), 199))
            val projection = arrayOf<String>()
            val selection = ByteDecoder.decode(byteArrayOf(), 236)
            val selectionArgs: Array<String> = arrayOf()

            // No sort order is passed, so rows arrive in whatever order the provider returns them.
            cursor = AppComponentHolder.baseAppComponent.getContext().getContentResolver().query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                null
            )

            if (cursor == null) {
                Log.i(ByteDecoder.decode(byteArrayOf(), 160), StringDecoder.decode(byteArrayOf(), 147))
                return false
            }

            // getColumnIndexOrThrow throws when a column is absent, and that exception lands in
            // the catch below.
            val dataIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 2))
            val nameIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 251))
            val dateIndex = cursor.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(), 216))

            while (cursor.moveToNext()) {
                val filePath = cursor.getString(dataIndex)
                val fileName = cursor.getString(nameIndex)
                val modifiedTime = cursor.getLong(dateIndex)

                Log.i(
                    ByteDecoder.decode(byteArrayOf(), 131),
                    StringDecoder.decode(byteArrayOf(), 209) + filePath +
                        ByteDecoder.decode(byteArrayOf(), 10) + fileName +
                        StringDecoder.decode(byteArrayOf(), 30) + modifiedTime
                )

                // The third column's long value is passed as the parameter that parseApkItem
                // checks and stores as a size.
                val category = parseApkItem(filePath, modifiedTime, fileName)
                if (category != null) {
                    consumer.accept(category)
                }
            }
            return true
        } catch (t: Exception) {
            t.printStackTrace()
            return true
        } finally {
            // Runs on every exit path, including the early return and the catch, so the cursor is
            // closed exactly once when one was obtained.
            cursor?.close()
        }
    }

    /**
     * Deletes each item's path in order. A null items list returns true. The first failure,
     * including an item that is not a Track, stops the loop and returns false, and files deleted
     * before it stay deleted.
     */
    override fun visitFile(fileItem: Category): Boolean {
        return try {
            fileItem.items?.forEach {
                StorageLocation.delete((it as Track).filePath)
            }
            true
        } catch (t: Exception) {
            false
        }
    }


    fun parseApkItem(path: String, sizeInBytes: Long, fileName: String): Category? {
        // A zero or negative value rejects the entry before any file or PackageManager work is
        // done.
        if (sizeInBytes <= 0) {
            Log.d(StringDecoder.decode(byteArrayOf(), 34), ByteDecoder.decode(byteArrayOf(), 40))
            return null
        }

        val context = AppComponentHolder.baseAppComponent.getContext()
        val file = FileUtils.toFile(path)

        // Parsing is attempted only for an existing regular file; a missing path or a directory
        // yields null, and the entry is dropped below.
        val packageInfo = if (file != null && file.exists() && file.isFile()) {
            try {
                context.getPackageManager()?.getPackageArchiveInfo(path, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        if (packageInfo == null) {
            Log.d(StringDecoder.decode(byteArrayOf(), 0), StringDecoder.decode(byteArrayOf(), 63))
            return null
        }

        // For versionName "1.2" this builds "v1.2 " followed by one of two decoded labels chosen
        // by install state; a null versionName is appended as the text "null".
        val statusString = StringBuilder().append('v')
            .append(packageInfo.versionName)
            .append(' ')
            .append(
                if (isAppInstalledAndEnabled(packageInfo.packageName)) ByteDecoder.decode(byteArrayOf(), 217)
                else ByteDecoder.decode(byteArrayOf(), 219)
            )
            .toString()

        // Exactly one Track describes the archive; its durationMs field holds the byte count and
        // kind 6 marks it, alongside type 5 on the enclosing Category.
        val subFiles: List<Track> = mutableListOf(
            Track(
                title = StringDecoder.decode(byteArrayOf(), 206),
                artist = statusString,
                filePath = path,
                durationMs = sizeInBytes,
                flags = 0,
                kind = 6,
            )
        )

        // A failed icon lookup leaves the Category without an icon instead of dropping the entry.
        val icon: Drawable? = try {
            packageInfo.applicationInfo.loadIcon(context.getPackageManager())
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        return Category(
            label = path,
            packageName = packageInfo.packageName,
            icon = icon,
            size = sizeInBytes,
            type = 5,
            items = subFiles,
        )
    }

    /**
     * Returns the enabled flag of an installed package; getApplicationInfo throws for an unknown
     * package, so a package that is not installed reads as false.
     */
    private fun isAppInstalledAndEnabled(packageName: String): Boolean {
        val context = AppComponentHolder.baseAppComponent.getContext()
        return try {
            context.getPackageManager().getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }
}

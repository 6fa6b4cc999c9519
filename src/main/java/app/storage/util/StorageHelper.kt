/*
 * Resolves external storage paths, sums and deletes directory trees, and classifies file names by
 * suffix. rootPath builds on externalRoot, so both are empty when external storage is not in the
 * expected state. The delete entry points send directories to deleteRecursive, which clears
 * children before the parent. Suffix checks compare case-insensitively.
 */
package app.storage.util

import android.os.Environment
import java.io.File
import codec.strings.TextBuilder as BuilderDecoder
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

object StorageHelper {
    val rootPath: String
        get() {
            // Stays empty when external storage is unavailable, so callers get "" rather than a
            // path with no root.
            var str = ""
            val root = externalRoot
            if (root.length > 0) {
                // Appends a separator, a decoded segment and a trailing separator to root, then
                // returns what BuilderDecoder.build yields for that builder.
                str = BuilderDecoder.build(
                    byteArrayOf(), 250, BuilderDecoder.newBuilder(root).append(File.separatorChar).append(StringDecoder.decrypt(byteArrayOf(), 171)).append(File.separatorChar)
                )

            }
            return str
        }

    // Total size in bytes of all files below the given directory
    fun getFolderSize(file: File): Long {
        // A plain file also yields 0 here; only the recursive step adds plain-file lengths.
        if (!(file.exists() && file.isDirectory())) {
            return 0L
        }
        var size = 0L
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.size > 0) {
            for (file2 in listFiles) {
                // Recursion sums nested directories, so a subfolder holding files of 10 and 20
                // bytes adds 30.
                size += if (file2.isDirectory()) getFolderSize(file2) else file2.length()
            }
        }
        return size
    }

    val externalRoot: String
        get() {
            // The current storage state is compared with a decoded expected state; any other state
            // yields the empty string.
            return if (Environment.getExternalStorageState() == ByteDecoder.decode(
                    byteArrayOf(), 226
                )
            ) Environment.getExternalStorageDirectory().absolutePath else ""
        }

    fun delete(str: String?): Boolean {
        return delete(toFile(str))
    }

    fun deleteRecursive(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory()) {
            return false
        }
        // An unreadable listing is null and is handled like an empty one, leaving the final delete
        // to decide.
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.size > 0) {
            for (file2 in listFiles) {
                // Stops at the first failed child and returns false; entries already deleted stay
                // gone.
                if (file2.isFile()) {
                    if (!file2.delete()) {
                        return false
                    }
                } else if (file2.isDirectory() && !deleteRecursive(file2)) {
                    return false
                }
            }
        }
        return file.delete()
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A regular file counts as deleted if it was already missing; an existing entry that is
        // neither file nor directory returns false.
        return if (file.isDirectory()) {
            deleteRecursive(file)
        } else !file.exists() || file.isFile() && file.delete()
    }

    fun toFile(str: String?): File? {
        // Null and empty strings both map to null, which delete then reports as false.
        return if (str == null || str.length <= 0) {
            null
        } else File(str)
    }

    fun buildPath(str: String): String {
        // Joins a decoded prefix, a decoded segment and str with separators, including a trailing
        // one, before handing the builder to build.
        return BuilderDecoder.build(
            byteArrayOf(), 230, StringBuilder().append(ByteDecoder.decode(
                byteArrayOf(), 38
            )).append(File.separatorChar).append(StringDecoder.decrypt(
                byteArrayOf(), 52)
            ).append(File.separatorChar).append(str).append(File.separatorChar)
        )
    }

    fun hasExtension(str: String): Boolean {
        return str.endsWith(StringDecoder.decrypt(byteArrayOf(), 60), true)
    }

    fun isAudioFile(str: String): Boolean {
        return str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 83), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 151), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 167), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 167), true
        )
    }

    fun isVideoFile(str: String): Boolean {
        return str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 157), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 165), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 65), true
        ) || str.endsWith(
            StringDecoder.decrypt(byteArrayOf(), 230), true
        )
    }

    fun isApkFile(str: String): Boolean {
        return str.endsWith(
            ByteDecoder.decode(byteArrayOf(), 6), true)
    }

    fun isDocumentFile(str: String): Boolean {
        return str.endsWith(ByteDecoder.decode(byteArrayOf(), 195), true)
                || str.endsWith(ByteDecoder.decode(byteArrayOf(), 231), true)
                || str.endsWith(StringDecoder.decrypt(byteArrayOf(), 173), true)
                || str.endsWith(StringDecoder.decrypt(byteArrayOf(), 171), true)
                || str.endsWith(StringDecoder.decrypt(byteArrayOf(), 10), true)
                || str.endsWith(StringDecoder.decrypt(byteArrayOf(), 233), true)
                || str.endsWith(StringDecoder.decrypt(byteArrayOf(), 198), true)
                || str.endsWith(ByteDecoder.decode(byteArrayOf(), 45), true)
                || str.endsWith(ByteDecoder.decode(byteArrayOf(), 64), true)
    }

    fun isPhotoFile(str: String): Boolean {
        // With ignoreCase, "IMG.JPG" matches ".jpg"; the list is rebuilt on every call.
        return listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".heic").any { str.endsWith(it, true) }
    }

    fun isTextFile(str: String): Boolean {
        // Only the .txt suffix counts, in any letter case.
        return str.endsWith(".txt", true)
    }
}

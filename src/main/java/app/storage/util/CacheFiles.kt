/*
 * Deletes files and directory trees and picks the app's cache location. Both delete entry points
 * route directories into deleteRecursive, which removes children depth-first before the parent.
 */
package app.storage.util

import android.content.Context
import java.io.File
import codec.strings.StringDecoder

object CacheFiles {
    fun getCacheDir(context: Context): File {
        // Falls back to internal cache when external cache is unavailable; the returned child File
        // is not created here.
        var externalCacheDir = context.getExternalCacheDir()
        if (externalCacheDir == null) {
            externalCacheDir = context.getCacheDir()
        }
        return File(externalCacheDir, StringDecoder.decrypt(
            byteArrayOf(),
            38
        ))
    }

    fun toFile(str: String?): File? {
        return if (str == null || str.length <= 0) {
            null
        } else File(str)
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
        // A null listing is treated like an empty directory, so the final delete decides the
        // result.
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.size > 0) {
            for (file2 in listFiles) {
                if (file2.isFile()) {
                    if (!file2.delete()) {
                        return false
                    }
                } else if (file2.isDirectory() && !deleteRecursive(file2)) {
                    return false
                }
            }
        }
        // Runs after the children are gone, since File.delete fails on a non-empty directory.
        return file.delete()
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.isDirectory()) {
            deleteRecursive(file)
        } else !file.exists() || file.isFile() && file.delete()
    }
}

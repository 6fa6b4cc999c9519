/*
 * Builds directory paths from StorageHelper.rootPath and the package id, creating the directory on
 * every read and returning its path with extra decoded text appended.
 */
package app.storage.util

import app.cache.probe.AppProxy
import codec.strings.TextBuilder as StringConcat
import java.io.File

/**
 * StorageDirs — provides paths for app directories, creating them when missing.
 */
object StorageDirs {
    val appDirectory: String
        get() {
            val id = AppProxy.packageId()
            val rootPath = StorageHelper.rootPath
            // The path is rootPath, a separator and the package id, then appended text; with an
            // empty rootPath only the appended text remains.
            val dir = StringConcat.appendDecoded(
                byteArrayOf(), 38,
                StringConcat.newBuilder(
                    rootPath
                        .takeIf { it.isNotEmpty() }
                        ?.let { rootPath -> "$rootPath${File.separatorChar}$id" }
                        .orEmpty()
                )
            )
            // Missing directories are created together with any missing parents before the final
            // piece is appended to the returned path.
            File(dir).apply { if (!exists()) mkdirs() }
            return StringConcat.appendDecoded(byteArrayOf(), 162, StringConcat.newBuilder(dir))
        }

    val nestedDirectory: String
        get() {
            val id = AppProxy.packageId()
            val rootPath = StorageHelper.rootPath
            // Here a separator also follows the id before appending, and an empty rootPath gives
            // an empty dir instead of appended text.
            val dir = rootPath
                .takeIf { it.isNotEmpty() }
                ?.let { rootPath ->
                    StringConcat.appendDecoded(
                        byteArrayOf(), 183,
                        StringConcat.newBuilder("$rootPath${File.separatorChar}$id${File.separatorChar}")
                    )
                }
                .orEmpty()
            File(dir).apply { if (!exists()) mkdirs() }
            return StringConcat.appendDecoded(byteArrayOf(), 109, StringConcat.newBuilder(dir))
        }
}

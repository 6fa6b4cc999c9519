/*
 * Reads a JSON list of PushMessage from a file whose path comes from
 * AppFileInfo.hashedFile(cacheKey), then parses it with Gson. An empty path gives null. Otherwise
 * three checks decide whether the file exists, in order: the plain file, then a file mapped by
 * CacheFiles.toFile, then on Android Q and later a content resolver probe. An existing file is
 * read whole into a string; each failure along the way, and empty content, makes read() return
 * null instead of throwing.
 */
package app.ads.feed.cpu

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import app.parcel.model.PushMessage
import app.storage.util.AppDirs
import app.storage.util.CacheFiles
import app.storage.util.ContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

class ReadFromCacheAction(
    private val source: AppFileInfo,
    private val cacheKey: String
) {

    /**
     * Subclassing TypeToken keeps the generic argument List<PushMessage>? at runtime, which Gson
     * needs to build PushMessage elements instead of generic maps.
     */
    class ImageHolder :
        TypeToken<List<PushMessage>?>()

    fun read(): List<PushMessage>? {
        val file = AppFileInfo.hashedFile(cacheKey)
        val filePath = file.path
        AppDirs.debug(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 118),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 136) + filePath
        )

        val json: String? = if (filePath.isEmpty()) {
            AppDirs.warn(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 9),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 43)
            )
            null
        } else {
            val file1 = File(filePath)
            val ctx = ContextHolder.context
            // Short-circuits: the lookups below run only when the plain File does not exist, and
            // each return@run ends the check with that answer.
            val exists = file1.exists() || run {
                val absolutePath = file1.absolutePath
                // A null mapping from CacheFiles means there is no fallback path, so the file
                // counts as missing.
                val cached = CacheFiles.toFile(absolutePath) ?: return@run false
                if (cached.exists()) return@run true
                // From Android Q on, the path is also tried through the content resolver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val descriptor: AssetFileDescriptor = try {
                        val data = Uri.parse(absolutePath)
                        val resolver = ctx.contentResolver
                        // A null descriptor or a FileNotFoundException both count as missing.
                        resolver.openAssetFileDescriptor(
                            data,
                            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 241)
                        ) ?: return@run false
                    } catch (error: FileNotFoundException) {
                        return@run false
                    }
                    try {
                        // The descriptor is opened only as a probe, so it is closed at once.
                        descriptor.close()
                    } catch (error: IOException) {
                        // the descriptor could be opened, so the file counts as present
                    }
                    true
                } else false
            }
            if (exists) {
                var inputStream: FileInputStream? = null
                try {
                    inputStream = FileInputStream(file1)
                    // The buffer is sized from available() and filled with a single read call.
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    String(
                        buffer,
                        Charset.forName(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 49))
                    )
                } catch (e: Exception) {
                    // Any open, read or charset failure sets json to null.
                    e.printStackTrace()
                    null
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                AppDirs.warn(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 182),
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 227)
                )
                null
            }
        }

        /**
         * Covers both missing and empty content; for example a zero-byte file gives an empty
         * string and returns null without calling Gson.
         */
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val type: Type = ImageHolder().type
            // Malformed JSON throws from fromJson and is turned into null here.
            try {
                Gson().fromJson<List<PushMessage>?>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

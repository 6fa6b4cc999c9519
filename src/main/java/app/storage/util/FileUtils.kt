/*
 * Path, copy, delete and formatting helpers. Size formatting goes through unitIndex, which divides
 * by 1024 until the value is below 1024 or TB is reached. formatSize supplies the number and
 * formatUnit the unit, and the alias functions forward to one of these two. Dates use the default
 * locale, while sizes and durations use Locale.US so the decimal point stays a dot.
 */
package app.storage.util

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

object FileUtils {
    fun getFileName(str: String): String {
        // Takes the later of either separator so both slash styles work, e.g. "a/b\\c.txt" gives
        // "c.txt"; with no separator the input comes back unchanged.
        val max: Int = Math.max(str.lastIndexOf('/'), str.lastIndexOf('\\'))
        return if (max < 0) str else str.substring(max + 1)
    }

    val dCIMPath: String
        get() {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath()
        }

    fun copyFile(str: String, str2: String): Boolean {
        return try {
            val file = File(str)
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                return false
            }
            // Reads in 1024-byte chunks until read returns -1; FileOutputStream creates or
            // truncates the destination.
            val fileInputStream = FileInputStream(str)
            val fileOutputStream = FileOutputStream(str2)
            val bArr = ByteArray(1024)
            while (true) {
                val read: Int = fileInputStream.read(bArr)
                if (-1 == read) {
                    break
                }
                fileOutputStream.write(bArr, 0, read)
            }
            fileInputStream.close()
            fileOutputStream.flush()
            fileOutputStream.close()
            true
        } catch (e: Exception) {
            Log.d(ByteDecoder.decode(byteArrayOf(), 114), StringDecoder.decrypt(byteArrayOf(), 185) + e.message)
            false
        }
    }

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(bytes: Long): Int {
        var index = 0
        var value = bytes.toDouble()
        // Caps at the last unit, so 1024^5 bytes stops at TB with value 1024 and formatSize shows
        // "1024.0".
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    /** The number part of a size shown as number and unit, e.g. "12.5" of 12.5 MB. */
    fun formatSize(bytes: Long): String {
        val index = unitIndex(bytes)
        // Values below 1024, including negatives that never enter the loop, print as whole
        // numbers, with negatives clamped to 0.
        if (index == 0) return bytes.coerceAtLeast(0).toString()
        // Example: 1536 bytes gives index 1 and "1.5", so format(1536) is "1.5KB".
        return String.format(Locale.US, "%.1f", bytes / Math.pow(1024.0, index.toDouble()))
    }

    /** The unit part of a size shown as number and unit. */
    fun formatUnit(bytes: Long): String = units[unitIndex(bytes)]

    fun formatSizeValue(bytes: Long): String = formatSize(bytes)

    fun size(bytes: Long): String = formatSize(bytes)

    fun count(bytes: Long): String = formatUnit(bytes)

    fun formatNumber(bytes: Long): String = formatSize(bytes)

    fun formatSizeUnit(bytes: Long): String = formatUnit(bytes)

    fun sizeUnit(bytes: Long): String = formatUnit(bytes)

    fun formatSizeShort(bytes: Long): String = formatUnit(bytes)

    /** A size as one text, number and unit. */
    fun format(bytes: Long): String = formatSize(bytes) + formatUnit(bytes)

    fun formatBytes(bytes: Long): String = format(bytes)

    /** A size rounded to whole units. */
    fun formatBytesShort(bytes: Long): String {
        val index = unitIndex(bytes)
        // Rounds to the nearest whole unit, e.g. 1536 bytes gives 1.5, which becomes "2KB".
        return (bytes / Math.pow(1024.0, index.toDouble())).roundToLong().toString() + units[index]
    }

    fun formatDate(timeMs: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timeMs))

    fun formatTimestamp(timeMs: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(timeMs))

    /** A play length in ms as minutes and seconds. */
    fun formatDuration(durationMs: Long): String {
        // Integer division drops leftover ms: 125999 ms gives 125 s, shown as "02:05"; minutes are
        // not folded into hours.
        val seconds = durationMs / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Deletes the file or the directory tree at [path]; true when nothing is left there. */
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        // A missing path counts as success; otherwise deleteRecursively removes the tree bottom-up
        // and reports whether all of it went.
        return !file.exists() || file.deleteRecursively()
    }

    fun toFile(path: String?): File? = if (path.isNullOrEmpty()) null else File(path)
}

/*
 * Holds what a scan found about one installed app. Usage time and file size are not stored: each
 * read computes them again, the first through UsageTimeHelper with the app context, the second
 * from the file at filePath. equals and hashCode both cover every constructor property, so two
 * equal items also hash alike when used as set members or map keys.
 */
package app.cleanup.scan.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.ui.base.util.getAppContext
import codec.strings.StringDecoder as StringCodec
import java.io.File
import java.util.UUID

class ScanItem(
    val packageName: String,
    val label: String,
    val icon: Drawable,
    val versionName: String,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val cacheSize: Long,
    val filePath: String,
    val isSystemApp: Boolean,
    val remark: String?
) {

    /**
     * This runs on every construction, so a failed parse makes every ScanItem constructor call
     * throw.
     */
    init {
        // Parsed only for validation: throws IllegalArgumentException on a malformed id
        val id: UUID = UUID.fromString(StringCodec.decode(byteArrayOf(), 153))
    }

    /**
     * Each read queries again and may return null.
     */
    val usageTime: Long?
        get() {
            return UsageTimeHelper.query(getAppContext(), packageName)
        }

    val fileSize: Long
        get() {
            // An empty path gives 0 without touching the disk, and File.length also returns 0 for
            // a file that does not exist.
            if (!TextUtils.isEmpty(filePath)) {
                val path = filePath
                val file = File(path)
                return file.length()
            }
            return 0
        }

    override fun toString(): String {
        // Values are separated by newlines, and packageName is left out.
        return "$label\n$icon\n${versionName}\n${firstInstallTime}\n${lastUpdateTime}\n${cacheSize}\n${filePath}$isSystemApp\n$remark"
    }


    override fun equals(other: Any?): Boolean {
        // 如果两个对象指向同一个内存地址，则它们相等
        if (this === other) {
            return true
        }

        // 如果两个对象的类不同，则它们不相等
        if (other !is ScanItem) {
            return false
        }

        // 检查其他对象的属性是否与此对象相同
        return packageName == other.packageName &&
                label == other.label &&
                icon == other.icon &&
                versionName == other.versionName &&
                firstInstallTime == other.firstInstallTime &&
                lastUpdateTime == other.lastUpdateTime &&
                cacheSize == other.cacheSize &&
                filePath == other.filePath &&
                isSystemApp == other.isSystemApp &&
                remark == other.remark

    }

    /**
     * Uses the 31-multiplier pattern over the same ten properties. A null remark adds 0, and
     * isSystemApp adds 1 or 0, so two items that differ only in that flag get different hashes.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + firstInstallTime.hashCode()
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + cacheSize.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + (if (isSystemApp) 1 else 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        return result
    }

}

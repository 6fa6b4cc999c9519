package app.storage.util

import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder

object FileUtils {
    fun getFileName(str: String): String {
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
}

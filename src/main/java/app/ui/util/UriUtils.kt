/*
 * Makes a Uri for a File and trims a string to start at a marker.
 */
package app.ui.util

import android.net.Uri
import android.os.Build
import app.base.di.AppComponentHolder
import androidx.core.content.FileProvider
import java.io.File

/**
 * 将文件转换为ContentUri（兼容Android 7.0+）
 */
fun File.toContentUri(): Uri {
    // API 24+ gets a FileProvider content Uri; older releases get a file Uri.
    val selected_Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            AppComponentHolder.baseAppComponent.application,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 15),
            this
        )
    } else {
        Uri.fromFile(this)
    }
    return selected_Uri
}

fun String.substringFromIndex(): String {
    val index: Int = indexOf(
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 143)
    )
    // A missing marker gives an empty string; otherwise the marker is kept, so a marker at index 5
    // of 12 chars leaves 7.
    if (index < 0) {
        return ""    }
    return substring(index)
}

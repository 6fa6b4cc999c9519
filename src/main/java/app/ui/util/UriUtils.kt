package app.ui.util

import android.net.Uri
import android.os.Build
import app.base.di.AppComponentHolder
import c.qf.pc.jfOTET
import java.io.File
import oooo00o.oO00OoOO.ooOooOO0

/**
 * 将文件转换为ContentUri（兼容Android 7.0+）
 */
fun File.toContentUri(): Uri {
    val selected_Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        jfOTET.getUriForFile(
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
    val index: Int = ooOooOO0.o0oooooo(
        this, ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 143), 0, false, 6
    )
    if (index < 0) {
        return ""    }
    return substring(index)
}

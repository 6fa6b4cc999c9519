package app.base.core.lib.util.file

import android.content.Context
import android.content.pm.ApplicationInfo

object ApkInfoUtils {

    /** The application an installation package holds, or null when the file is not one; set to load from the file. */
    fun getApkAppInfo(context: Context, path: String): ApplicationInfo? =
        context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }
}

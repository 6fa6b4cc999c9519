package app.core.common.lib.util.meta

import android.content.Context
import android.content.pm.PackageManager

// Values the build writes into the manifest's <application> meta-data (ids of outside services).
object ManifestReader {
    @JvmStatic
    fun getMetaData(context: Context, key: String, defaultValue: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            defaultValue
        }
    }
}

/*
 * Holds one app's package and display names, version, optional icon, cache size and path.
 */
package app.cache.data

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val appName: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable?,
    val cacheSize: Long,
    val path: String,
)

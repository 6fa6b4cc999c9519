package app.feed.home.sections

import android.content.pm.PackageManager
import app.base.di.AppComponentHolder
import app.cache.data.AppInfo
import androidx.core.content.pm.PackageInfoCompat

/** Reads the installed package into the APK-install card ([TabFragmentProvider.cachedAppInfo]); null when it is not installed. */
fun AdCacheEntry(provider: TabFragmentProvider, packageName: String): AppInfo? {
    val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
    val info = try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    val app = info?.applicationInfo
    val appInfo = if (info == null || app == null) null else AppInfo(
        packageName,
        app.loadLabel(packageManager).toString(),
        info.versionName.orEmpty(),
        PackageInfoCompat.getLongVersionCode(info),
        app.loadIcon(packageManager),
        0L,
        app.sourceDir.orEmpty(),
    )
    provider.cachedAppInfo.set(appInfo)
    return appInfo
}

/** The card's second step: reads the installed package again, so the page shows it as it now is. */
fun ItemRefresher(provider: TabFragmentProvider) {
    provider.cachedAppInfo.get()?.let { AdCacheEntry(provider, it.packageName) }
}

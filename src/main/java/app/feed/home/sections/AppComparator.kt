package app.feed.home.sections

import app.cache.data.AppInfo

class AppComparator : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int {
        // Descending order by install time
        return compareValues(b.versionCode, a.versionCode)
    }
}

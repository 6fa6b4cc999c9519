package app.files.cleaner

import app.home.menu.config.Track

/** Told the total size and the files a clean scan found. */
interface ResultListener {
    fun onResult(folderSize: Long, testCaseData: List<Track?>)
}

/*
 * Gives the downloader what it needs from the system: the DownloadManager service, a file name
 * guessed from a URL, a download's local file, and an intent that installs an APK. Every call
 * fetches the context afresh from the app component. BaseDialogFragment holds one shared instance.
 */
package app.download.service

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger

/** What the downloader asks of the system: the download service, file names, the installer. */
class DownloadConfig {

    private val logger = ErrorLogger.create("Downloader")

    private fun context(): Context = AppComponentHolder.baseAppComponent.context()

    /**
     * The name is guessed from the URL alone, since no content disposition or MIME type is passed.
     */
    fun fileName(url: String): String = URLUtil.guessFileName(url, null, null)

    fun downloadManager(): DownloadManager = context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun logger(): ErrorLogger.Logger = logger

    /** The local file of a download ("" while it has none). */
    fun downloadInfo(id: Long): String {
        // use closes the cursor on every return path, including the early return for an unknown
        // id.
        downloadManager().query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            if (!cursor.moveToFirst()) return ""
            // getColumnIndexOrThrow throws if the column is absent; a null URI becomes an empty
            // string.
            return cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) ?: ""
        }
    }

    fun installApk(path: String) {
        if (path.isEmpty()) return
        // NEW_TASK lets startActivity run from a context that is not an activity, and the read
        // grant lets the installer open the file.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(path), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context().startActivity(intent)
    }
}

internal object BaseDialogFragment {
    val routeConfig = DownloadConfig()
}

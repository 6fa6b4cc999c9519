package app.download.service

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import app.common.storage.proxyClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callback for the string stored under appName. An empty string starts a new system download of
 * url. Any other string is read as an earlier download ID, and the app behind it is installed.
 */
internal class DownloadRequestHandler(
    private val url: String,
    private val appName: String
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        if (s.isEmpty()) {
            // The file name comes from routeConfig for this url and names the file inside the
            // public Downloads directory.
            val fileName = BaseDialogFragment.routeConfig.fileName(url)
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The Downloads directory is created if it is missing, because the request's
            // destination below lies inside it.
            if (!path.exists()) {
                path.mkdirs()
            }
            //创建下载任务
            val request = DownloadManager.Request(Uri.parse(url))
            //设置允许使用的网络类型，这里是移动网络和wifi都可以
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            //通知栏标题
            request.setTitle(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 196) + appName + "]")
            request.setDescription(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 154))

            //设置下载路径
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            //加入下载队列,返回一个下载ID
            val downloadId = BaseDialogFragment.routeConfig.downloadManager().enqueue(request)
            // Storing the ID under appName means the next download call for the same url gets a
            // non-empty string and takes the install branch instead of enqueueing again.
            proxyClient.put(appName, downloadId.toString())
            BaseDialogFragment.routeConfig.logger().d(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 48) + appName
                        + o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 143)
                        + url + o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 85)
                        + downloadId
            )
            // The progress loop runs on the main dispatcher, but delay suspends rather than
            // blocks. Being in GlobalScope, it is tied to no lifecycle and ends only by its own
            // break. It only logs progress.
            GlobalScope.launch(Dispatchers.Main) {
                while (true) {
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor = BaseDialogFragment.routeConfig.downloadManager().query(query)
                    // No row for the ID, for example after the download was removed, closes the
                    // cursor and stops polling.
                    if (cursor.moveToFirst()) {
                        val totalRes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val downloadedRes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // The cursor is closed before the delay, so no query result stays open
                        // between polls.
                        cursor.close()
                        // Integer percentage that truncates: 1,250,000 of 5,000,000 bytes gives
                        // 125,000,000 / 5,000,000 = 25.
                        val process = (downloadedRes * 100) / totalRes
                        BaseDialogFragment.routeConfig.logger().d("download process: $process")
                        // a failed download ends the polling too, and so does a finished one whose total was unknown
                        if (process >= 100 || status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL) {
                            break
                        }
                        delay(1000)
                    } else {
                        cursor.close()
                        break
                    }
                }
            }
        } else {
            // Text that is not a number becomes 0, so it falls into the error log together with
            // zero and negative IDs.
            val values = s.toLongOrNull() ?: 0L
            if (values <= 0) {
                BaseDialogFragment.routeConfig.logger().e(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 45)
                            + appName + o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 79)
                            + url + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 75) + s
                )
            } else {
                // The value downloadInfo returns for the stored ID is logged and then handed to
                // installApk.
                val packageName = BaseDialogFragment.routeConfig.downloadInfo(values)
                BaseDialogFragment.routeConfig.logger().i(
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 235) + packageName
                            + o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 208)
                            + appName + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 187) + url
                            + ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 132) + s
                )
                BaseDialogFragment.routeConfig.installApk(packageName)
            }
        }
    }
}

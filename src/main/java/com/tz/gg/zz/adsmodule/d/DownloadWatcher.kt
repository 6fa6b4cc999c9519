/*
 * Takes the download id out of each broadcast, looks that download up through one DownloadConfig
 * and passes the result to its installApk.
 */
package com.tz.gg.zz.adsmodule.d

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.download.service.DownloadConfig
import java.util.concurrent.atomic.AtomicBoolean

/** Hears the system's download broadcasts: a finished download is handed to the installer. */
class DownloadWatcher(val context: Context) : BroadcastReceiver() {

    val registered = AtomicBoolean(false)

    private val config = DownloadConfig()

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // The -1 default marks a broadcast that carries no id, and any negative id is ignored.
        if (id < 0) return
        config.installApk(config.downloadInfo(id))
    }
}

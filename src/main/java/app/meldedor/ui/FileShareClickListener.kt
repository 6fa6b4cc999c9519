/*
 * Shares the single selected item from the shared SelectionStore when the share control is
 * clicked. An empty selection does nothing, and a multiple selection only posts a toast. For one
 * item, its artwork is sent when present, otherwise the file at its path. Both branches log the
 * fragment's selected mode and then launch a chooser from the fragment's activity.
 */
package app.meldedor.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import app.ui.toast.ToastUtil
import app.tab.state.SelectionStore
import app.ui.util.logEvent
import app.base.di.AppComponentHolder as SdkGlobalOptions
import app.meldedor.ui.DocumentCleanFragment as AppListStateObserver
import codec.strings.StringDecoder as TextDecoder
import androidx.core.content.FileProvider
import codec.strings.StringDecoder

import java.io.File

/**
 * The fragment gives access to its model for logging and to its activity for launching, so a click
 * must arrive while the fragment is attached, or requireActivity throws.
 */
class FileShareClickListener(val fragment: AppListStateObserver) : View.OnClickListener {
    override fun onClick(v: View?) {
        val items = SelectionStore.getInstance().selectedItems
        // Returning here skips both the toast and the logging.
        if (items.isEmpty()) return
        if (items.size > 1) {
            // More than one selection: show a notice instead of sharing
            ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 91))
        } else {
            val item = items[0]
            // Artwork takes precedence, so the item's file path is never examined when artwork is
            // set.
            if (item.artwork != null) {
                logEvent(fragment.model.selectedMode)
                val context = fragment.requireActivity()
                val artwork = item.artwork!!
                val shareIntent = Intent(StringDecoder.decode(byteArrayOf(), 129))
                shareIntent.putExtra(StringDecoder.decode(byteArrayOf(), 217), artwork)
                shareIntent.type = StringDecoder.decode(byteArrayOf(), 92)
                context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(byteArrayOf(), 213)))
            } else {
                // The event is logged before the existence check, so a missing file is still
                // logged but shares nothing and shows no message.
                logEvent(fragment.model.selectedMode)
                val context = fragment.requireActivity()
                val file = File(item.filePath)
                if (file.exists()) {
                    val intent = Intent(StringDecoder.decode(byteArrayOf(), 141))
                    val extraName = TextDecoder.decode(byteArrayOf(), 31)
                    // API 24+ needs a content URI instead of a plain file URI
                    val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority string must match a FileProvider declared for the app, and
                        // the file must lie under its configured paths, or getUriForFile throws
                        // IllegalArgumentException.
                        FileProvider.getUriForFile(
                            SdkGlobalOptions.baseAppComponent.appContext(),
                            StringDecoder.decode(byteArrayOf(), 15),
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.putExtra(extraName, fileUri)
                    intent.type = TextDecoder.decode(byteArrayOf(), 150)
                    context.startActivity(Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 170)))
                }
            }
        }
    }
}

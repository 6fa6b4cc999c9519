/*
 * Opens a file path in another app. It logs an analytics event labelled by the model's mode, gets
 * a MIME type from the path's extension, and builds an intent with a content URI and read/write
 * grant flags. It checks that some app other than this one can handle the intent before starting
 * it. A missing type, a missing handler or any launch failure posts a toast and returns instead of
 * throwing.
 */
package app.meldedor.ui

import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import codec.strings.StringDecoder
import app.meldedor.media.CyleLorViewModel as CyleLorModel
import app.ui.toast.ToastUtil
import app.ui.util.substringFromIndex
import app.ui.util.toContentUri
import java.io.File

class OpenFileAction(private val owner: DocumentSortFragment) : Function1<String, Unit> {
    override fun invoke(path: String) {
        // The owner's mModel must be a CyleLorModel, or this cast throws before anything is
        // logged.
        val mode = (owner.mModel as CyleLorModel).mode
        Analytics.sendTimedEvent(
            StringDecoder.decode(byteArrayOf(), 29),
            if (mode == 2) {
                StringDecoder.decode(byteArrayOf(), 162)
            } else if (mode == 4) {
                StringDecoder.decode(byteArrayOf(), 241)
            } else {
                StringDecoder.decode(byteArrayOf(), 116)
            }
        )
        val activity = owner.requireActivity()
        // The extension part of the path, including its leading dot
        val safeSubstring = path.substringFromIndex()
        // substring(1) drops the leading dot, so ".pdf" becomes "pdf" before the lookup.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(safeSubstring.substring(1))

        val intent = Intent(StringDecoder.decode(byteArrayOf(), 239))

        val contentUri = File(path).toContentUri()
        var realType = mime ?: ""
        // If the extension has no known MIME type, the action ends here with a toast and no intent
        // is built further.
        if (mime == null || mime.isEmpty()) {
            ToastUtil.postToast(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 222))
            return
        }
        // One decoded type sets only the URI and adds a boolean extra; every other type uses
        // setDataAndType.
        if (ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 127) == realType) {
            intent.data = contentUri

            intent.putExtra(StringDecoder.decode(byteArrayOf(), 90), true)

        } else {
            intent.setDataAndType(contentUri, realType)
        }
        // These flags let the receiving app read and write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            val resInfoList = activity.packageManager.queryIntentActivities(
                    intent,
                    0
            )
            val packageName = activity.applicationInfo.packageName
            // Nothing to open with, or the only handler is this app itself
            if (resInfoList.isEmpty() || (resInfoList.size == 1 && resInfoList[0].activityInfo.packageName == packageName)) {

                ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 152))
                return
            }
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.postToast(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 174))
        } catch (e: SecurityException) {
            ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 171))
        } catch (e: RuntimeException) {
            ToastUtil.postToast(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 54))
        }
    }
}

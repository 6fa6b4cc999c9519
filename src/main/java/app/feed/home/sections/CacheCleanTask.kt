/*
 * Deletes the file named by each loaded page's versionName, sums the cacheSize of those whose
 * deletion succeeds, clears the provider's page reference, then sets the provider's dialog title
 * and a message that highlights the formatted freed total.
 */
package app.feed.home.sections

import android.graphics.Color
import codec.strings.TextBuilder as BuilderDecoder
import app.storage.util.FileUtils
import app.util.span.TextUtils2
import kotlinx.coroutines.CoroutineScope
import codec.strings.StringDecoder

class CacheCleanTask(private val provider: PagedFragmentLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var freed = 0L
        val pages = provider.loadedPages()
        // With no loaded pages, freed stays zero but the reference is still cleared and the dialog
        // still filled.
        if (pages != null) {
            for (info in pages) {
                val size = info.cacheSize
                // A size counts only when delete returns true.
                if (FileUtils.delete(info.versionName)) freed += size
            }
        }
        provider.pages.set(null)
        val s = FileUtils.formatSize(freed)
        // Message text is assembled around the formatted freed size
        val builder = StringBuilder()
        BuilderDecoder.appendDecoded(byteArrayOf(), 218, builder, s)
        val message = BuilderDecoder.appendDecodedAndBuild(byteArrayOf(), 246, builder)
        provider.dialog.title = StringDecoder.decode(byteArrayOf(), 120)
        // The formatted size s is the span highlighted within the built message.
        provider.dialog.message = TextUtils2.highlight(
            message, arrayOf(s), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 111)
            )
        )
    }
}

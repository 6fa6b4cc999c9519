/*
 * Scans apps and keeps those that are enabled or whose versionCode is more than three days before
 * now. It sorts them with AppComparator, stores them in the loader's pages, and then writes a
 * summary with the loaded-page count highlighted. invoke lets the scanner run as a suspend lambda,
 * but run itself never suspends.
 */
package app.feed.home.sections

import android.graphics.Color
import app.base.di.AppComponentHolder
import sdk.logging.ErrorLogger as Logger
import o0OOOoOo.o00o0ooo.oooO0oO.ooOooOO0.scan.ApkScanner
import app.util.span.TextUtils2
import codec.strings.StringDecoder
import codec.strings.TextBuilder
import kotlinx.coroutines.CoroutineScope
import codec.strings.StringDecoder as TextDecoder

class RecentAppsScanner(private val notifier: PagedFragmentLoader) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = run()

    fun run(): Boolean {
        val appList = ApkScanner.scanApps()
        val filtered = appList.filter {
            val context = AppComponentHolder.baseAppComponent.context()
            // appName is passed as a package name, and any lookup failure counts the app as
            // disabled.
            val enabled = try {
                context.packageManager
                    .getApplicationInfo(it.appName, 0)
                    .enabled
            } catch (e: Exception) {
                false
            }

            // versionCode is treated as epoch milliseconds. The threshold 259200000 equals 3 × 24
            // × 3600 × 1000, which is three days.
            val elapsed = System.currentTimeMillis() - it.versionCode

            Logger.log(TextDecoder.decode(byteArrayOf(), 178),
                StringDecoder.decode(byteArrayOf(), 86) + enabled + TextDecoder.decode(byteArrayOf(), 112) + elapsed
            )

            // Keep enabled apps and those older than three days
            enabled || elapsed > 259200000L
        }

        val sorted = filtered.sortedWith(
            AppComparator()
        )

        notifier.pages.set(sorted)

        // The count comes from loadedPages rather than from the sorted list, and a null result
        // gives "0".
        val count = (notifier.loadedPages()?.size ?: 0).toString()
        val builder = StringBuilder()

        TextBuilder.appendDecoded(byteArrayOf(), 43, builder, count)
        val fullText = TextBuilder.buildWithDecoded(byteArrayOf(), 102, builder)

        notifier.getCachedItem().summary = (
            TextUtils2.highlight(fullText, arrayOf(count), Color.parseColor(TextDecoder.decode(byteArrayOf(), 153)))
        )
        return true
    }
}

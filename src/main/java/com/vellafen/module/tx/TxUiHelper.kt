package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.net.model.UrlComponents
import app.storage.util.FileUtils

/** The chat-app clean page's grades and texts. */
object TxUiHelper {

    /** How much junk was found: below about 1000 KB nothing worth cleaning, below 50 MB healthy, else a warning. */
    enum class GRADE { Perfect, Health, Warn }

    fun getJunkLevel(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    // The header's animation folder and file and the page's titles for each app are the app's own texts, which
    // the first commit does not hold: the config stays empty.
    fun getUiConfig(@Suppress("UNUSED_PARAMETER") mode: Int) = UrlComponents()

    /** The size cleaned, as number and unit, and what is left of [total]. */
    fun buildCleanResult(cleaned: Long, total: Long): CharSequence =
        appendSizeSummary(SpannableStringBuilder(), cleaned).append('/').also { appendSizeSummary(it, total) }

    fun appendSizeSummary(sb: SpannableStringBuilder, size: Long): SpannableStringBuilder =
        sb.append(FileUtils.formatSize(size)).append(FileUtils.formatUnit(size))
}

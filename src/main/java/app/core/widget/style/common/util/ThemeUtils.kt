package app.core.widget.style.common.util

import android.content.Context
import app.ui.cleanup.R

/** The clean page header's background for a healthy result. */
object ThemeUtils {
    fun getBackgroundRes(@Suppress("UNUSED_PARAMETER") context: Context): Int = R.drawable.cleanup_junk_health
}

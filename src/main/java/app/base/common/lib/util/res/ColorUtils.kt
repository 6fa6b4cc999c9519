/*
 * Resolves a colour resource against the Application context, so no Context is passed in.
 */
package app.base.common.lib.util.res

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder

object ColorUtils {
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context(), id)
}

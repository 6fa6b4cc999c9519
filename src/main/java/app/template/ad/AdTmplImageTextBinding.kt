package app.template.ad

import android.app.Activity
import android.content.Context
import com.ui.common.util.ext.context.findActivity

/** Finds the activity an ad view is shown in (an ad needs one). */
object AdTmplImageTextBinding {
    @JvmStatic
    fun fromContext(context: Context): Activity? = context.findActivity()
}

package app.template.ad

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ui.common.util.ext.context.findActivity

/** Finds the activity an ad view is shown in (an ad needs one). */
object AdTmplImageTextBinding {
    @JvmStatic
    fun fromContext(context: Context): Activity? = context.findActivity()

    /** The page a view's animation lives with: its activity, when that has a lifecycle. */
    fun findScope(context: Context): LifecycleOwner? = context.findActivity() as? LifecycleOwner
}

package app.meldedor.common.util

import android.content.res.Resources

/** The app's resources, as the media pages ask for them (app.ui.base.util.getResources). */
object ResourceUtils {
    fun getResources(): Resources = app.ui.base.util.getResources()
}

package app.gallery.core.util

import android.content.res.Resources
import app.ui.base.util.getAppContext

/** The app's resources, for the gallery pages' drawables. */
fun getResources2(): Resources = getAppContext().resources

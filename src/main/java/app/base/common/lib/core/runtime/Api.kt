package app.base.common.lib.core.runtime

import app.base.di.AppComponentHolder

/** The app's component, as the album dialog reaches it. */
object Api {
    @JvmField
    val baseAppComponent = AppComponentHolder.baseAppComponent
}

package app.base.di

import androidx.annotation.StringRes

/** Holds the app component, the program's way to reach the Application from anywhere. */
object AppComponentHolder {

    @JvmField
    val baseAppComponent = BaseAppComponent()

    @JvmStatic
    fun getString(@StringRes id: Int): String = baseAppComponent.context().getString(id)
}

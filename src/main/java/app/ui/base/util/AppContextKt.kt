/*
 * Top-level helpers that reach the Application through the DI component holder, plus one that
 * recovers a FragmentActivity from a context.
 */
package app.ui.base.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder

fun getApplication(): Application {
    return AppComponentHolder.baseAppComponent.application()
}

fun getAppContext(): Context {
    return getApplication().applicationContext
}

fun getResources(): Resources {
    return getApplication().resources

}

fun Context.asFragmentActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext as? FragmentActivity
        else -> null
    }
}

// Stands in for Toasty (com.github.GrenderG:Toasty, served only from JitPack): the callers' custom toast, shown as a
// plain Android Toast with the message; the icon and colours are the library's decoration and are not drawn.
package es.dmoral.toasty

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast

object Toasty {
    @JvmStatic
    fun custom(
        context: Context,
        message: CharSequence,
        icon: Drawable?,
        tintColor: Int,
        textColor: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast = Toast.makeText(context, message, duration)
}

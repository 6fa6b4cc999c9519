package app.ad.template.view.layout.binding

import android.content.Context
import android.widget.Toast

// A short message to the user from a background part (the weather service).
object AdTmplImageTextBinding {
    @JvmStatic
    fun show(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}

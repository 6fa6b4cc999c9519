package app.core.ui.widget.util.post

import android.app.Activity
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.Fragment

object UiPoster {
    /** Tells the user [message] from the page [fragment], if it is still attached. */
    fun report(fragment: Fragment, message: String) {
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Posts to the main thread of [activity]. */
    fun from(activity: Activity): Handler = Handler(activity.mainLooper)
}

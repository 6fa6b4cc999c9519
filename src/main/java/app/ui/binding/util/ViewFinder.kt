package app.ui.binding.util

import android.view.View

/**
 * Looks up a view by id, printing any exception and returning null instead of throwing.
 */
internal object ViewFinder {
    fun <T : View?> findView(view: View, id: Int): T? {
        return try {
            view.findViewById(id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

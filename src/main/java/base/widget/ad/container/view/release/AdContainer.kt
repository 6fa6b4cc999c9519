package base.widget.ad.container.view.release

import android.view.ViewGroup

/** Lets go of the ad views a container holds before it is emptied. */
object AdContainer {
    fun clearReferences(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? ViewGroup)?.removeAllViews()
        }
    }
}

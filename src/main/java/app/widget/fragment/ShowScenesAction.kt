/*
 * Supplies a callback that initializes the shared context holder, then always calls
 * ScenesManager.showScenes with code 12 on the given activity and returns true.
 */
package app.widget.fragment

import androidx.fragment.app.FragmentActivity
import app.director.cache.ContextHolder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class ShowScenesAction(
    private val activity: FragmentActivity,
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        ContextHolder.instance.initialize()
        val scenesManager = ScenesManager.instance
        scenesManager.showScenes(activity, 12)
        return true
    }
}

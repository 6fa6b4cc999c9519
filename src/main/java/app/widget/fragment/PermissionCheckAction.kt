/*
 * Supplies a callback that initializes the shared context holder and, only when privacy consent is
 * not granted, calls showScenes with code 10 on the given activity; it returns true in every case.
 */
package app.widget.fragment

import androidx.fragment.app.FragmentActivity
import app.director.cache.ContextHolder
import app.cache.probe.AppProxy
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class PermissionCheckAction(
    private val activity: FragmentActivity,
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        ContextHolder.instance.initialize()
        if (!AppProxy.isPrivacyGranted()) {
            val scenesManager = ScenesManager.instance
            scenesManager.showScenes(activity, 10)
        }
        return true
    }
}

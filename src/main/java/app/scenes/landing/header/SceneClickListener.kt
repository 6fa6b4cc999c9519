/*
 * Starts the scene given by sceneId through ScenesManager when clicked, and clears SettingsStore
 * first when the id is 19.
 */
package app.scenes.landing.header

import android.view.View
import app.storage2.SettingsStore
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneClickListener(val fragment: ConnectingFragment, val sceneId: Int?) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (sceneId == 19) {
            SettingsStore.clearAll()
        }
        // A null sceneId makes the click do nothing.
        sceneId?.let {
            ScenesManager.notifyOnListener().startFunction(fragment.requireContext(), sceneId)
        }
    }

}

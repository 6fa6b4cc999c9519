/*
 * Describes landing scene 18 and starts its guide by routing through ARouter once storage access
 * is settled. The subtitle from the scene state is the permission target. Each granted route also
 * calls markGuideShown in the base class.
 */
package app.scenes.model

import android.content.Context
import app.model.SceneItem
import app.permission2.UriPermissionHelper
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder as TextCipher
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import codec.strings.StringDecoder

open class DefaultSceneLanding : BaseScene() {
    override fun createSceneState(): SceneItem {
        // The fourth field reads ScenesManager's enabled flag when the state is built, not when it
        // is shown.
        return SceneItem(
            18,
            StringDecoder.decode(byteArrayOf(), 90),
            TextCipher.decode(byteArrayOf(), 235),
            if (ScenesManager.getInstance().isEnabled()) TextCipher.decode(byteArrayOf(), 78) else StringDecoder.decode(byteArrayOf(), 68),
            "",
            StringDecoder.decode(byteArrayOf(), 42),
            TextCipher.decode(byteArrayOf(), 139),
            "",
            TextCipher.decode(byteArrayOf(), 81),
        )
    }

    override fun startGuideIfPermitted(context: Context): Boolean {
        // On R and above, access is checked for the subtitle through UriPermissionHelper, and
        // older releases use requestStoragePermission. Both report through a callback, and routing
        // and markGuideShown happen only when it reports true.
        if (UriPermissionHelper.isAtLeastR) {
            UriPermissionHelper.checkOrNavigate(context, getSceneState().subtitle) { hasPermission ->
                if (hasPermission) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 9)).navigation()
                    markGuideShown()
                }
            }
        } else {
            requestStoragePermission(context) { granted ->
                if (granted) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 150)).navigation()
                    markGuideShown()
                }
            }
        }
        // This check runs right after the request above is issued, whatever its outcome. A
        // persisted grant routes and marks the guide shown. Otherwise the subtitle travels as a
        // string extra and the guide is not marked.
        if (UriPermissionHelper.hasPersistedPermission(context)) {
            ARouter.getInstance().build(TextCipher.decode(byteArrayOf(), 254)).navigation()
            markGuideShown()
        } else {
            ARouter.getInstance().build(TextCipher.decode(byteArrayOf(), 138))
                .withString(StringDecoder.decode(byteArrayOf(), 162), getSceneState().subtitle)
                .navigation()
        }
        // Every path returns true, so a caller cannot tell from the result whether a route opened.
        return true
    }
}

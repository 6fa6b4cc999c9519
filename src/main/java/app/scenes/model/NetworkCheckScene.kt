/*
 * Defines a guide scene whose state is a fixed item with id 29 and decoded text fields, and whose
 * guide start checks a permission through the helper's checker, logs that result, marks the guide
 * shown and then reports success.
 */
package app.scenes.model

import android.content.Context
import app.device.util.LogUtils
import app.model.SceneItem
import app.guard.core.HelperFactory
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class NetworkCheckScene : BaseScene() {
    companion object {
        init {
            // Decodes a string at class load; the result is not kept.
            TextDecoder.decode(byteArrayOf(), 23)
        }
    }

    override fun createSceneState() = SceneItem(
        29,
        TextDecoder.decode(byteArrayOf(), 71),
        StringDecoder.decode(byteArrayOf(), 76),
        TextDecoder.decode(byteArrayOf(), 142),
        "",
        "",
        "",
        "",
        StringDecoder.decode(byteArrayOf(), 103),
    )

    override fun startGuideIfPermitted(context: Context): Boolean {
        val hasPermission = HelperFactory.createHelper().checker().check(context)
        LogUtils.logInfo(
            StringDecoder.decode(byteArrayOf(), 25),
            TextDecoder.decode(byteArrayOf(), 44)
                    + hasPermission
        )
        // The guide is marked shown and true is returned whether or not the check passed, so the
        // logged result never changes the outcome.
        markGuideShown()
        return true
    }
}

/*
 * Defines a scene card with id 20 whose texts, image names and app fields all come from
 * StringDecoder calls. It declares that its guide is skipped. When started, it marks the guide as
 * shown, then opens an ARouter route and reports whether that succeeded.
 */
package app.scenes.model

import android.content.Context
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.scenes.guide.BaseScene
import app.model.SceneItem
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder

open class AppManagerCard : BaseScene() {

    override fun createSceneState(): SceneItem {
        val sceneId = 20
        val leftTxtOne = TextDecoder.decode(byteArrayOf(), 225)
        val leftTxtTwo = StringDecoder.decode(byteArrayOf(), 200)
        val bgImgName = StringDecoder.decode(byteArrayOf(), 224)
        val rightImgName = StringDecoder.decode(byteArrayOf(), 214)
        val btnTxt = TextDecoder.decode(byteArrayOf(), 68)
        val appId = StringDecoder.decode(byteArrayOf(), 27)
        val appName = StringDecoder.decode(byteArrayOf(), 140)
        val packageName = StringDecoder.decode(byteArrayOf(), 12)
        return SceneItem(sceneId, leftTxtOne, leftTxtTwo, bgImgName, rightImgName, btnTxt, appId, appName, packageName)
    }


    override fun isSkipGuide(): Boolean {
        return true
    }

    override fun startGuideIfPermitted(context: Context): Boolean {
        return try {
            // This runs before navigation, so the guide counts as shown even when navigation
            // throws and false is returned.
            markGuideShown()
            // The route is decoded with the same arguments as packageName above.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 12)).navigation()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getIconRes(): Int {
        return SceneRes.scenes_app_manager_icon
    }

}

/*
 * Defines scene 17: starting its guide opens a page through navigateSimple and then records the
 * guide as shown, while createSceneState supplies the scene's fixed ID and decoded texts.
 * Everything else is inherited from QqCacheCleanScene.
 */
package app.scenes.model

import android.content.Context
import codec.strings.StringDecoder as ByteDecoder
import app.core.view.navigateSimple
import app.model.SceneItem
import codec.strings.StringDecoder as StringObfuscator

/**
 * 点击后跳转页面的场景（ID: 17）
 */
open class AppNameComparator : QqCacheCleanScene() {

    /**
     * Always returns true after navigating, so callers treat the guide as started on every call.
     */
    override fun startGuideIfPermitted(context: Context): Boolean {
        navigateSimple(context, ByteDecoder.decode(byteArrayOf(), 49))
        // Runs after navigateSimple returns, so a throw during navigation leaves the guide
        // unmarked.
        markGuideShown()
        return true
    }

    override fun createSceneState(): SceneItem {
        return SceneItem(
            17,
            ByteDecoder.decode(byteArrayOf(), 52),
            StringObfuscator.decode(byteArrayOf(), 66),
            StringObfuscator.decode(byteArrayOf(), 177),
            "",
            StringObfuscator.decode(byteArrayOf(), 115),
            ByteDecoder.decode(byteArrayOf(), 70),
            StringObfuscator.decode(byteArrayOf(), 214),
            StringObfuscator.decode(byteArrayOf(), 239)
        )
    }

}

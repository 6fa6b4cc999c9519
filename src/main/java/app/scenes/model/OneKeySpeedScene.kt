/*
 * Defines scene 27 as a BaseScene. Its popup config lists three named steps: the first reads
 * available memory, kills background apps and reads memory again, and the other two just pause for
 * 700 ms each. It also adds scenes 27, 12 and 26 to the inherited exclusion list, and supplies its
 * SceneItem and icon.
 */
package app.scenes.model

import codec.strings.StringDecoder as ByteDecoder
import app.crash.AppProcessUtils
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.Group2
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import app.scenes.guide.BaseScene
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as StringObfuscator

/**
 * 一键加速场景（ID: 27）
 */
class OneKeySpeedScene : BaseScene() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            // 27 为本场景自身的 ID
            addAll(listOf(27, 12, 26))
        }
    }

    override fun getPopupConfig(): Group2 {
        return Group2(
            ByteDecoder.decode(byteArrayOf(), 178), "",
            mutableListOf(
                NamedCallback(StringObfuscator.decode(byteArrayOf(), 248), {
                    // Both memory readings are discarded, and the step reports true whatever they
                    // return.
                    AppProcessUtils.getAvailableMemoryMb()
                    AppProcessUtils.killBackgroundApps()
                    AppProcessUtils.getAvailableMemoryMb()
                    true
                }),
                NamedCallback(ByteDecoder.decode(byteArrayOf(), 2), {
                    // delay suspends, so these lambdas run inside a coroutine. Each of these two
                    // steps only waits 700 ms and then reports success.
                    delay(700L)
                    true
                }),
                NamedCallback(ByteDecoder.decode(byteArrayOf(), 103), {
                    delay(700L)
                    true
                }),
            )
        )
    }

    override fun createSceneState(): SceneItem {
        return SceneItem(
            27,
            ByteDecoder.decode(byteArrayOf(), 250),
            ByteDecoder.decode(byteArrayOf(), 38),
            ByteDecoder.decode(byteArrayOf(), 131),
            ByteDecoder.decode(byteArrayOf(), 73),
            ByteDecoder.decode(byteArrayOf(), 167),
            StringObfuscator.decode(byteArrayOf(), 223),
            StringObfuscator.decode(byteArrayOf(), 12),
            ByteDecoder.decode(byteArrayOf(), 166)
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic__mobilacceleration_function
    }

}

/*
 * Defines scene 5 as a ShortVideoCleanScenes subclass. It adds its own IDs to the inherited
 * exclusion list, builds a SceneItem in the WIFI category with decoded texts and content, and
 * supplies its own drawable icon.
 */
package app.scenes.model

import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory
import codec.strings.StringDecoder as StringObfuscator

/**
 * 横屏视频场景（ID: 5）
 */
class HorizontalVideoScene : ShortVideoCleanScenes() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Adds to the parent's list rather than building a new one, so IDs that
        // ShortVideoCleanScenes excludes stay excluded. addAll keeps any duplicate IDs instead of
        // merging them.
        return super.getExcludedSceneIds().apply {
            // 5 为本场景自身的 ID
            addAll(listOf(5, 1, 10, 16))
        }
    }

    override fun createSceneState(): SceneItem {
        return SceneItem(
            5,
            ByteDecoder.decode(byteArrayOf(), 80),
            StringObfuscator.decode(byteArrayOf(), 64),
            StringObfuscator.decode(byteArrayOf(), 63),
            "",
            ByteDecoder.decode(byteArrayOf(), 221),
            ByteDecoder.decode(byteArrayOf(), 12),
            ByteDecoder.decode(byteArrayOf(), 13),
            StringObfuscator.decode(byteArrayOf(), 84),
            category = SceneCategory.WIFI,
            content = ByteDecoder.decode(byteArrayOf(), 153)
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic_hortvideo_function
    }
}

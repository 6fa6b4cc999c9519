/*
 * Gives BaseScene fixed settings: excluded scene ids, a popup of three timed steps, a text rule,
 * an icon and a scene item in the cleaner category. Each override builds new values on every call.
 * The only inherited state it touches is the list from super.getExcludedSceneIds, which it
 * extends. ByteDecoder and StringDecoder are two import names for the same class.
 */
package app.scenes.model

import com.vellafen.sceneslib.R.drawable as SceneRes
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.StringDecoder
import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class SingleSpeedScenes : BaseScene() {


    override fun getExcludedSceneIds(): MutableList<Int> {
        // The parent's list is changed in place and returned, so it keeps the parent's ids
        // followed by 26 and 4, with no removal of duplicates.
        val mutableList = super.getExcludedSceneIds()
        mutableList.addAll(
            listOf(
                26,
                4,
            )
        )
        return mutableList
    }

    override fun getPopupConfig(): Group2 {
        val tasks = mutableListOf<NamedCallback>()

        // Each step waits 700 ms and then reports success.
        tasks.add(NamedCallback(ByteDecoder.decode(byteArrayOf(), 59)) {
            delay(700)
            true
        })
        tasks.add(NamedCallback(ByteDecoder.decode(byteArrayOf(), 54)) {
            delay(700)
            true
        })
        tasks.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 115)) {
            delay(700)
            true
        })

        // If run one after another, the three steps take at least 2100 ms in all.
        return Group2(StringDecoder.decode(byteArrayOf(), 52), "", tasks)
    }

    override fun createTextRule(): Envelope {
        return Envelope(
            "", ByteDecoder.decode(byteArrayOf(), 250), null, IntPair(
                0, 35
            ), null
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic__signaloptimization_function;
    }

    override fun createSceneState(): SceneItem {
        // The id 26 here is also one of the ids that getExcludedSceneIds adds.
        return SceneItem(
            26,
            ByteDecoder.decode(byteArrayOf(), 14),
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 234),
            "",
            ByteDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 100),
            StringDecoder.decode(byteArrayOf(), 249),
            ByteDecoder.decode(byteArrayOf(), 80),
            category = SceneCategory.CLEANER,
            content = ByteDecoder.decode(byteArrayOf(), 15),
        )
    }


}

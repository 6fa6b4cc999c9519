/*
 * Defines a scene on top of BaseScene that supplies its state, popup task group, icon and text
 * rule. createSceneState wraps decoded strings and the given finishAction in a SceneItem.
 * getPopupConfig fills the shared tasks list on first use and hands it to a Group2. The guide is
 * skipped, and showGuideFragment runs the state's provider, then closes the activity.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder as ByteDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import codec.strings.StringDecoder
import kotlinx.coroutines.delay

class WechatCacheCleanScene(
    var finishAction: () -> Unit,
) : BaseScene() {


    /**
     * Kept between calls to getPopupConfig; if outside code empties it, the next call refills it
     * with the same tasks.
     */
    var tasks = mutableListOf<NamedCallback>()

    override fun createSceneState(): SceneItem {

        // A new SceneItem is built on each call, with finishAction as its last argument.
        return SceneItem(100, ByteDecoder.decode(byteArrayOf(), 71), StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 151), ByteDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 200), "", finishAction)

    }

    override fun getPopupConfig(): Group2? {

        // Fill the task list only once; each task just waits briefly and reports success.
        if (tasks.isEmpty()) {
            tasks.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 204)) {
                delay(700)
                return@NamedCallback true
            })
            tasks.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 118)) {
                delay(700)
                return@NamedCallback true
            })
            tasks.add(NamedCallback(ByteDecoder.decode(byteArrayOf(), 101)) {
                delay(700)
                return@NamedCallback true
            })
        }

        // Passes the tasks list itself rather than a new list.
        return Group2(ByteDecoder.decode(byteArrayOf(), 37), "", tasks)
    }

    override fun getIconRes(): Int = R.drawable.ic_wechat_function

    override fun isSkipGuide(): Boolean = true

    override fun showGuideFragment(
        activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle
    ) {
        // With a null provider nothing runs, but the activity is still finished.
        getSceneState().provider?.invoke()
        activity.finish()
    }

    override fun createTextRule(): Envelope {
        return Envelope(
            "", ByteDecoder.decode(byteArrayOf(), 155), null,
            IntPair(0, 60), IntPair(60,
                114)
        )
    }
}

package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.Group2 as PopupConfig
import app.model.SceneItem
import app.model.Envelope as TextRule
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import codec.strings.StringDecoder
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as TextDecoder

open class QqCacheCleanScene(@JvmField var finishCallback: (() -> Unit)? = null): BaseScene() {

    //文案选择
    override fun createTextRule(): TextRule {
        return TextRule(
            "",
            StringDecoder.decode(byteArrayOf(), 112),
            null,
            IntPair(0,108),
            IntPair(108,168)
        )
    }


    /**
     * 场景返回弹窗
     */
    @JvmField
    var items: MutableList<NamedCallback> = mutableListOf()
    override fun getPopupConfig(): PopupConfig {
        if (items.isEmpty()){
            items.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 223)) { delay(700);true})
            items.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 148)) { delay(700);true})
            items.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 245)) { delay(700);true})
        }
        return PopupConfig(TextDecoder.decode(byteArrayOf(), 132),String(),items)
    }


    //场景实体信息
    override fun createSceneState(): SceneItem {
        return SceneItem(
            101,
            StringDecoder.decode(byteArrayOf(), 233),
            TextDecoder.decode(byteArrayOf(), 51),
            TextDecoder.decode(byteArrayOf(), 186),
            "",
            TextDecoder.decode(byteArrayOf(), 165),
            TextDecoder.decode(byteArrayOf(), 181),
            TextDecoder.decode(byteArrayOf(), 136),
            "",
            provider = finishCallback
        )
    }

    //返回icon
    override fun getIconRes(): Int {
        return SceneRes.ic_qq_function
    }

    override fun showGuideFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        finishCallback?.invoke()
        activity.finish()
    }

    override fun isSkipGuide(): Boolean {
        return true
    }
}

/*
 * Builds one guide scene: a fixed scene item, its icon, the scene ids it excludes, a size scan and
 * a guide launch that needs permission. addObserver starts a coroutine that attaches a deep-scan
 * pipeline to TaskRegistry, with a callback that adds each Playlist's lastUpdated into a local
 * total. That total decides guideShown and becomes a styled summary on the scene state before
 * onFinish runs.
 */
package app.scenes.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.storage.util.FileUtils
import app.storage.util.CoroutineLauncher
import app.home.menu.config.Playlist
import app.pipeline.factory.PipelineFactory
import app.session.registry.TaskRegistry
import app.core.view.navigateDefaultCallback
import app.scenes.R
import app.model.SceneItem
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder as TextDecoder
import codec.strings.TextBuilder as TextBuilders
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlin.random.Random

/**
 * 微信加速场景。
 */
class WechatSpeedScenes : BaseScene() {

    /**
     * Builds the item with id 3 and the WIFI category; its text fields come from decoded strings,
     * and one field is left empty.
     */
    override fun createSceneState(): SceneItem {
        (400..700).random(Random)
        return SceneItem(
            3,
            TextDecoder.decode(byteArrayOf(), 28),
            StringDecoder.decode(byteArrayOf(), 165),
            StringDecoder.decode(byteArrayOf(), 113),
            "",
            StringDecoder.decode(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 64),
            TextDecoder.decode(byteArrayOf(), 165),
            category = SceneCategory.WIFI
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_wechat_function
    }

    /**
     * Appends to the parent's list without checking for duplicates, so an id the parent already
     * excludes would appear twice.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val excluded = super.getExcludedSceneIds()
        excluded.addAll(
            listOf(1, 10, 16, 8)
        )
        return excluded
    }

    override fun addObserver(onFinish: (() -> Unit)?) {
        // The callback writes this and the coroutine reads it once attach returns, so the total
        // holds only the callbacks delivered before then.
        var wechatSize = 0L
        val callback = object : (Playlist) -> Unit {
            override fun invoke(entity: Playlist) {
                wechatSize += entity.lastUpdated
            }
        }
        CoroutineLauncher.launch {
            TaskRegistry.getInstance().attach(
                PipelineFactory.newPipeline(deepScan = true),
                callback
            )
            // 微信未安装或缓存较少时，置为完成状态
            if (!hasTargetAppInstalled(2) || wechatSize <= 1024 * 1000) {
                // The limit is 1024 * 1000 = 1,024,000, so a total of exactly 1,024,000 still
                // counts as small.
                guideShown = true
            }
            val desc = FileUtils.formatSizeValue(wechatSize) + FileUtils.formatSizeUnit(wechatSize)
            val state = getSceneState()
            // A zero total uses a separate text that need not contain the formatted size; indexOf
            // then returns -1 and no span is set.
            val text = if (wechatSize == 0L) {
                StringDecoder.decode(byteArrayOf(), 60)
            } else {
                val builder = StringBuilder()
                TextBuilders.appendDecoded(byteArrayOf(), 156, builder, desc)
                TextBuilders.appendDecodedAndBuild(byteArrayOf(), 152, builder)
            }
            val rawText = desc.toString()
            val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 214))
            val span = SpannableString(text)
            if (color != 0) {
                // Spans cover only the size inside the text; for example, "12.5MB" found at index
                // 5 gives the range 5 to 11.
                val start = text.indexOf(rawText)
                if (start >= 0) {
                    val end = start + rawText.length
                    // The true flag makes 30 a dip size, and StyleSpan(1) below is Typeface.BOLD.
                    span.setSpan(
                        AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + rawText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    span.setSpan(
                        StyleSpan(1), start, start + rawText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            state.summary = span
            // Runs only after the summary is assigned, so callers see the new text.
            onFinish?.invoke()
        }
    }

    override fun startGuideIfPermitted(context: Context): Boolean {
        // The method returns true at once; navigation and markGuideShown happen later, in the
        // callback, and only when permission is granted.
        requestStoragePermission(context) { granted ->
            if (granted) {
                navigateDefaultCallback(
                    context,
                    TextDecoder.decode(byteArrayOf(), 26),
                    PostcardExtrasSetter
                )
                markGuideShown()
            }
        }
        return true
    }
}

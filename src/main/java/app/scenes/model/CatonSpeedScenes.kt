/*
 * Supplies one scene's settings to its BaseScene parent by overriding its hooks: ids to exclude, a
 * text rule, a popup with three named actions, the card state and an icon. All text comes from
 * keyed calls to StringDecoder, which is imported under two names. The popup actions are
 * suspending blocks that may start a FileCleaner through TaskRegistry, wait 700 ms and return
 * true. The card content is a SpannableString whose highlighted substring gets size, color and
 * bold spans.
 */
package app.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.DrawableRes
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.files.cleaner.FileCleaner
import app.media.apk.AllAppsSyncer
import app.media.apk.AppListSyncer
import app.model.Envelope
import app.model.Group2
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.session.registry.TaskRegistry
import codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as ByteDecoder
import app.common.ui.SpanHelper

/**
 * 卡顿提速
 */
class CatonSpeedScenes : BaseScene() {
    /**
     * Keeps the parent's exclusions and appends four ids, including 16, the same id this scene
     * passes to SceneItem.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(listOf(16, 10, 1, 8))
        }
    }

    /**
     * The three IntPair ranges meet end to start: 0–40, 40–80, 80–94.
     */
    override fun createTextRule(): Envelope = Envelope(
        "",
        ByteDecoder.decode(byteArrayOf(), 220),
        IntPair(0, 40),
        IntPair(40, 80),
        IntPair(80, 94)
    )

    override fun getPopupConfig(): Group2 {
        val actions = mutableListOf<NamedCallback>()
        // Each action block calls the suspending delay, so it runs in a coroutine, and then yields
        // true.
        actions.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 171), block = {
            TaskRegistry.getInstance().runWith(task = FileCleaner(FileCleaner.CleanerBuilder().apply {
                setRetries(16)
                setFiles(arrayListOf(AppListSyncer()))
                callback = null
            })) {

            }
            delay(700L)
            true
        }))

        // Same shape as the first action, but with one retry and an AllAppsSyncer.
        actions.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 37), block = {
            TaskRegistry.getInstance().runWith(
                task = FileCleaner(FileCleaner.CleanerBuilder().apply {
                    setRetries(1)
                    setFiles(arrayListOf(AllAppsSyncer()))
                    callback = null
                })) {

            }
            delay(700L)
            true
        }))

        // The third action starts no task; it only waits and returns true.
        actions.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 58), block = {

            delay(700L)
            true
        }))

        return Group2(
            title = ByteDecoder.decode(byteArrayOf(), 184),
            desc = "",
            tasks = actions
        )
    }

    override fun createSceneState(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 189)
        val subhead = ByteDecoder.decode(byteArrayOf(), 212)

        // The image string depends on ScenesManager.isReleaseTo().
        val image = if (ScenesManager.getInstance().isReleaseTo()) {
            StringDecoder.decode(byteArrayOf(), 234)
        } else ByteDecoder.decode(byteArrayOf(), 14)

        val btnCopy = ByteDecoder.decode(byteArrayOf(), 34)
        val tag = StringDecoder.decode(byteArrayOf(), 29)
        val btnText = ByteDecoder.decode(byteArrayOf(), 207)
        val desc = StringDecoder.decode(byteArrayOf(), 76)
        val content = StringDecoder.decode(byteArrayOf(), 13)

        val highlight = StringDecoder.decode(byteArrayOf(), 185)
        // parseColor throws IllegalArgumentException on an unparsable string; a result of 0 (fully
        // transparent black) skips all highlighting.
        val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 22))
        val part = SpannableString(content)
        if (color != 0) {
            // indexOf returns -1 when the highlight is absent, which leaves the content unstyled.
            // For example, a three-character highlight at index 5 gets spans from 5 up to 8.
            val idx = content.indexOf(highlight)
            if (idx >= 0) {
                val bigSize = 30
                // The true flag makes 30 a dip size. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge out of the span.
                part.setSpan(
                    AbsoluteSizeSpan(bigSize, true),
                    idx,
                    idx + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColorSpan(color, part, idx, idx + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(Typeface.BOLD, part, idx, idx + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Passes an empty string in the fifth slot and the styled SpannableString as the content.
        return SceneItem(
            16,
            title,
            subhead,
            image,
            "",
            btnCopy,
            tag,
            btnText,
            desc,
            content = part
        )
    }

    @DrawableRes
    override fun getIconRes(): Int {
        return SceneRes.ic_slowoptimization_function
    }
}

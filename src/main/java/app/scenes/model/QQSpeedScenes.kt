/*
 * Builds a cleanup guide scene whose state is a SceneItem with id 7 in the WIFI category.
 * addObserver runs a coroutine that sums the sizes from a file scan, marks the guide shown when
 * app 4 is missing or the total is small, then writes a styled size summary into the state before
 * calling back. Starting the guide requests storage permission and navigates only when it is
 * granted, returning true either way.
 */
package app.scenes.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.storage.util.FileUtils
import app.core.view.navigateDefaultCallback
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory
import app.scenes.guide.BaseScene
import com.vellafen.storage.scan.config.ScanConfigFactory
import com.vellafen.storage.scan.engine.FileScanner
import app.storage.util.CoroutineLauncher
import codec.strings.StringDecoder
import codec.strings.TextBuilder as TextHelper
import app.common.ui.SpanHelper
import codec.strings.StringDecoder as TextDecoder

class QQSpeedScenes : BaseScene() {
    init {
        // Draws a value from 400..700; the result is not kept.
        (400..700).random()
    }

    /**
     * Adds ids 1, 10, 16 and 8 to the base exclusions; apply hands back the same collection with
     * them added.
     */
    override fun getExcludedSceneIds() = super.getExcludedSceneIds().apply {
        addAll(listOf(1, 10, 16, 8))
    }

    override fun createSceneState() = SceneItem(
        7,
        StringDecoder.decode(byteArrayOf(), 88),
        TextDecoder.decode(byteArrayOf(), 119),
        TextDecoder.decode(byteArrayOf(), 205),
        "",
        TextDecoder.decode(byteArrayOf(), 31),
        TextDecoder.decode(byteArrayOf(), 31),
        StringDecoder.decode(byteArrayOf(), 232),
        StringDecoder.decode(byteArrayOf(), 13),
        category = SceneCategory.WIFI
    )

    override fun addObserver(callback: (() -> Unit)?) {
        // Mutated by the scan lambda; the checks below read it after scan returns, so they see
        // only the items delivered by then.
        var totalSize = 0L
        CoroutineLauncher.launch {
            // Adds up the size of every scanned item.
            FileScanner.getInstance().scan(ScanConfigFactory.create(enabled = true)) { item ->
                totalSize += item.size
            }
            if (!hasTargetAppInstalled(4)) {
                guideShown = true
            }
            // A total of exactly 1024000 bytes still counts as small and marks the guide shown.
            if (totalSize <= 1024000L) {
                guideShown = true
            }
            val cacheSize =
                (FileUtils.formatSize(totalSize) + FileUtils.formatUnit(totalSize))

            val sceneState = getSceneState()
            // An empty scan takes fixed text; otherwise the formatted size is inserted into text
            // built from two decoded parts.
            val content = if (totalSize == 0L) {
                TextDecoder.decode(byteArrayOf(), 181)
            } else {
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 50, builder, cacheSize)
                TextHelper.appendDecodedAndBuild(byteArrayOf(), 158, builder)
            }
            val highlight = cacheSize.toString()
            val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 101))
            val spannable = SpannableString(content)
            // Enlarges and styles the size text inside the summary.
            if (color != 0) {
                // If the size text does not occur in content, for instance in the zero-size
                // branch, no spans are set.
                val start = content.indexOf(highlight)
                if (start >= 0) {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and 30 is in dip because the second
                    // argument is true; with start 4 and a highlight such as "1.2MB" the span
                    // covers 4 to 9.
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, highlight.length + start, 33)
                    SpanHelper.setColorSpan(color, spannable, start, highlight.length + start, 33)
                    SpanHelper.setStyleSpan(1, spannable, start, highlight.length + start, 33)
                }
            }
            sceneState.summary = spannable

            // Called only after the summary has been stored, from inside the coroutine.
            callback?.invoke()
        }
    }

    override fun getIconRes() = SceneRes.ic_qq_function

    override fun startGuideIfPermitted(context: Context): Boolean {
        requestStoragePermission(context) { isGranted ->
            if (isGranted) {
                navigateDefaultCallback(
                    context,
                    StringDecoder.decode(byteArrayOf(), 247),
                    AntivirusRouteConfigurer
                )
                markGuideShown()
            }
        }
        return true
    }
}

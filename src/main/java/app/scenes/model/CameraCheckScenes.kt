/*
 * Defines a guided scene for a camera check by overriding four BaseScene hooks that supply a text
 * rule, an excluded-scene list, a popup task group and the scene item, and also sets the scene's
 * icon. The popup group runs three named steps that each suspend for 700 ms and then report
 * success. The scene item carries body text in which one keyword is enlarged, coloured and styled.
 */
package app.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.R
import app.common.ui.SpanHelper
import codec.strings.StringDecoder as TextDecoder
import app.model.Envelope
import app.model.IntPair
import app.cache.data.NamedAction as NamedCallback
import app.model.SceneItem
import app.model.Group2 as TaskGroup
import app.scenes.guide.BaseScene
import kotlinx.coroutines.delay
import codec.strings.StringDecoder

/**
 * <p>摄像头检测场景</p>
 */
class CameraCheckScenes : BaseScene() {

    /**
     * <p>构建摄像头检测场景的状态</p>
     */
    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            StringDecoder.decode(byteArrayOf(), 100),
            null,
            IntPair(0, 35),
            null
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val list = super.getExcludedSceneIds()
        // Extends the parent's list rather than replacing it, so exclusions from BaseScene are
        // kept; 6 is also the id this scene gives its SceneItem.
        list.addAll(listOf(6))
        return list
    }

    /**
     * 三个检测步骤，每步等待 700 毫秒后视为通过
     */
    override fun getPopupConfig(): TaskGroup {
        val list = ArrayList<NamedCallback>()
        // Each callback suspends via delay, so it must run inside a coroutine; returning true
        // marks the step as passed.
        list.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 220)) {
            delay(700L)
            true
        })
        list.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 52)) {
            delay(700L)
            true
        })
        list.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 80)) {
            delay(700L)
            true
        })
        return TaskGroup(TextDecoder.decode(byteArrayOf(), 218), "", list)
    }

    override fun createSceneState(): SceneItem {
        val label = StringDecoder.decode(byteArrayOf(), 3)
        val title = TextDecoder.decode(byteArrayOf(), 75)
        val subtitle = TextDecoder.decode(byteArrayOf(), 244)
        val detail = TextDecoder.decode(byteArrayOf(), 96)
        val actionText = StringDecoder.decode(byteArrayOf(), 180)
        val doneText = StringDecoder.decode(byteArrayOf(), 179)
        val resultText = StringDecoder.decode(byteArrayOf(), 40)
        val content = StringDecoder.decode(byteArrayOf(), 109)
        val keyword = StringDecoder.decode(byteArrayOf(), 201)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // can parse.
        val highlightColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 118))
        // 在正文中放大、着色并加粗关键字
        val contentSpan = SpannableString(content)
        // A value of 0 (fully transparent black) skips all highlighting; a missing keyword is
        // skipped by the indexOf check.
        if (highlightColor != 0) {
            val start = content.indexOf(keyword)
            if (start >= 0) {
                // For example, content "scan key now" with keyword "key" gives start 5 and end 8;
                // only the first occurrence is styled.
                val end = keyword.length + start
                // 30 is in density-independent pixels because of the true flag, and 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
                contentSpan.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(highlightColor, contentSpan, start, keyword.length + start, 33)
                SpanHelper.setStyleSpan(1, contentSpan, start, keyword.length + start, 33)
            }
        }
        return SceneItem(
            6,
            label,
            title,
            subtitle,
            "",
            detail,
            actionText,
            doneText,
            resultText,
            content = contentSpan
        )
    }

    override fun getIconRes(): Int = R.drawable.ic_camera_function
}

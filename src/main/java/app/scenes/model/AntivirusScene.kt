/*
 * Supplies BaseScene with antivirus scene data: a two-range text rule, an extra excluded id 23, an
 * icon, a popup with three actions, and a SceneItem. Each popup action suspends for 700 ms and
 * then reports true. createSceneState styles the first occurrence of a highlight substring inside
 * the price text, then builds the item from it.
 */
package app.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.SceneItem
import app.scenes.guide.BaseScene
import com.vellafen.sceneslib.entity.SceneCategory
import codec.strings.StringDecoder as StringCodec
import app.common.ui.SpanHelper
import kotlinx.coroutines.delay
import codec.strings.StringDecoder

class AntivirusScene : BaseScene() {

    /**
     * The two IntPair ranges meet at 63, so the first covers 0 to 63 and the second 63 to 93.
     */
    override fun createTextRule(): app.model.Envelope =
        app.model.Envelope(
            "",
            StringDecoder.decode(byteArrayOf(), 120),
            null,
            app.model.IntPair(0, 63),
            app.model.IntPair(63, 93)
        )

    /**
     * 在父类列表上追加本场景 id (23)
     */
    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply { addAll(listOf(23)) }

    override fun getIconRes(): Int =
        SceneRes.ic_antivirus_function

    override fun getPopupConfig(): app.model.Group2 =
        app.model.Group2(
            StringDecoder.decode(byteArrayOf(), 21),
            "",
            arrayListOf(
                app.cache.data.NamedAction(StringDecoder.decode(byteArrayOf(), 236)) {
                    // delay suspends the coroutine for 700 ms without blocking a thread, and the
                    // lambda then yields true.
                    delay(700)
                    true
                },
                app.cache.data.NamedAction(StringDecoder.decode(byteArrayOf(), 149)) {
                    delay(700)
                    true
                },
                app.cache.data.NamedAction(StringDecoder.decode(byteArrayOf(), 118)) {
                    delay(700)
                    true
                }
            )
        )

    override fun createSceneState(): SceneItem {
        val coreTag = StringDecoder.decode(byteArrayOf(), 116)
        val content = StringDecoder.decode(byteArrayOf(), 206)

        val aux = StringDecoder.decode(byteArrayOf(), 178)

        val id = StringCodec.decode(byteArrayOf(), 18)
        val trigger = StringCodec.decode(byteArrayOf(), 165)
        val preTrigger = StringDecoder.decode(byteArrayOf(), 218)
        val postTrigger = StringDecoder.decode(byteArrayOf(), 188)
        val category = SceneCategory.CLEANER
        val priceText = StringDecoder.decode(byteArrayOf(), 240)
        val highlightText = StringCodec.decode(byteArrayOf(), 165)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color it
        // recognises.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 233))
        val priceSpannable = SpannableString(priceText)
        // 高亮文本中的关键字：放大、着色并加粗
        if (highlightColor != 0) {
            // indexOf finds only the first match and returns -1 when there is none, which leaves
            // the text unstyled.
            val start = priceText.indexOf(highlightText)
            if (start >= 0) {
                // The end index is exclusive: a match at 5 of length 3 gives end 8, covering
                // indices 5 to 7.
                val end = start + highlightText.length
                // The true flag sets the size to 30 density-independent pixels, and
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                priceSpannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setColorSpan(highlightColor, priceSpannable, start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(Typeface.BOLD, priceSpannable, start, start + highlightText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The local content goes in by position, while the named content argument receives the
        // styled spannable.
        return SceneItem(
            23,
            coreTag,
            content,
            aux,
            "",
            id,
            trigger,
            preTrigger,
            postTrigger,
            category = category,
            content = priceSpannable
        )
    }
}

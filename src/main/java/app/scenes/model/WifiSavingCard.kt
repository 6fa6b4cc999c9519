/*
 * Defines the wifi-category scene card with id 13, building on PowerSaveSceneTasks. It adds ids to
 * the exclusion list inherited from that class. It builds a SceneItem whose content is decoded
 * text with one highlighted part enlarged, colored and styled through SpanHelper.
 */
package app.scenes.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import codec.strings.StringDecoder as TextDecoder
import app.common.ui.SpanHelper as SpanUtils
import app.scenes.model.PowerSaveSceneTasks as CoolDownFragmentBinding
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.model.SceneItem
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory

class WifiSavingCard : CoolDownFragmentBinding() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        val result = super.getExcludedSceneIds()
        // addAll appends to the list returned by super, including this card's own id 13; an id
        // that is already there appears twice.
        result.addAll(listOf(13, 2, 1))
        return result
    }

    override fun createSceneState(): SceneItem {
        val leftTxtOne = StringDecoder.decode(byteArrayOf(), 31)
        val leftTxtTwo = StringDecoder.decode(byteArrayOf(), 222)
        val bgImgName = TextDecoder.decode(byteArrayOf(), 182)
        val btnTxt = TextDecoder.decode(byteArrayOf(), 216)
        val appId = StringDecoder.decode(byteArrayOf(), 68)
        val appName = TextDecoder.decode(byteArrayOf(), 168)
        val packageName = TextDecoder.decode(byteArrayOf(), 226)
        val cl = SceneCategory.WIFI
        val text = StringDecoder.decode(byteArrayOf(), 61)
        val highlight = StringDecoder.decode(byteArrayOf(), 60)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 129))
        val content = SpannableString(text).apply {
            // The highlighted part is only styled when a color is set and it occurs in the text
            if (color != 0) {
                // Only the first occurrence is styled. An empty highlight gives start 0 and end 0,
                // so the spans cover no characters. For example, highlight "30%" in "Save 30%
                // power" gives start 5 and end 8.
                val start = text.indexOf(highlight)
                if (start >= 0) {
                    val end = start + highlight.length
                    // The size is 30 density-independent pixels because the second argument is
                    // true. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                    // span.
                    setSpan(
                        AbsoluteSizeSpan(30, true),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    SpanUtils.setColorSpan(
                        color, this, start,
                        start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    SpanUtils.setStyleSpan(
                        1, this, start,
                        start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return SceneItem(
            13,
            leftTxtOne,
            leftTxtTwo,
            bgImgName,
            "",
            btnTxt,
            appId,
            appName,
            packageName,
            category = cl,
            content = content
        );
    }

    override fun getIconRes(): Int {
        return SceneRes.ic_saving_function
    }
}

/*
 * Defines scene 19, whose state carries a text field with a random number and a content string
 * with styled spans. The permission step commits an EnvelopeTestFragment into the host container
 * and hands it the caller's callback. The landing style step commits a header fragment into the
 * same container. The scene also adds its own id to the exclusion list it inherits.
 */
package app.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.model.RankedItem
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.scenes.landing.header.LandingHeaderDefaultFragment as LandingHeaderFragment
import codec.strings.TextBuilder as TextSupport
import codec.strings.StringDecoder as TextCipher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random
import codec.strings.StringDecoder

class EnvelopeSceneLanding : BaseScene() {
    @JvmField
    var rankedItems: List<RankedItem>? = null

    override fun createSceneState(): SceneItem {
        // The eighth field is a decoded prefix followed by a number from 10 to 20 inclusive, for
        // example 14, so it can differ each time the state is built.
        return SceneItem(
            19,
            StringDecoder.decode(byteArrayOf(), 154),
            TextCipher.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 147),
            TextCipher.decode(byteArrayOf(), 92),
            StringDecoder.decode(byteArrayOf(), 36),
            TextCipher.decode(byteArrayOf(), 189),
            TextSupport.appendDecoded(
                byteArrayOf(), 9,
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 26))
                    .append((10..20).random(Random))
            ),
            TextCipher.decode(byteArrayOf(), 143),
            content = run {
                val text = TextCipher.decode(byteArrayOf(), 62)
                val keyword = TextCipher.decode(byteArrayOf(), 188)
                // parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
                // value makes createSceneState fail instead of skipping the styling.
                val color = Color.parseColor(TextCipher.decode(byteArrayOf(), 129))
                val spannable = SpannableString(text)
                // 放大并高亮关键字
                if (color != 0) {
                    // indexOf finds only the first occurrence. A keyword missing from the text
                    // gives -1 and leaves the string unstyled.
                    val start = text.indexOf(keyword)
                    if (start >= 0) {
                        // The end is exclusive: a 4-character keyword at start 6 covers indices 6
                        // to 9, with end 10.
                        val end = keyword.length + start
                        // The true flag makes 30 a dp size. 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                        // text inserted at either edge does not take on the span.
                        spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                        TextSupport.setColorSpan(color, spannable, start, keyword.length + start, 33)
                        TextSupport.setStyleSpan(1, spannable, start, keyword.length + start, 33)
                    }
                }
                spannable
            },
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        callBack: Callback2<Boolean>
    ) {
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            EnvelopeTestFragment().apply {
                // The fragment reports its result straight to the caller's Callback2.
                this.callback = callBack
            },
            group.id,
            tag = ""
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends this scene's id to the base list: if super returns [3], the result is [3, 19]. A
        // 19 already present is added a second time.
        return super.getExcludedSceneIds().also { it.addAll(listOf(19)) }
    }

    override fun showLandingStyle(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            LandingHeaderFragment(),
            group.id,
            tag = ""
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic_redpacket_function
    }
}

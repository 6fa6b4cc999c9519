/*
 * Builds a scene item from decoded strings, highlights one phrase in the decoded body text, and
 * opens a CoolDownFragment when the permission step is requested. createSceneState decodes each
 * text field, styles a SpannableString and packs it into a SceneItem. getExcludedSceneIds extends
 * the inherited exclusion list.
 */
package app.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.R.drawable as SceneRes
import codec.strings.StringDecoder as StringCipher
import app.cooldown.viewmodel.CoolDownFragment
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder as TextCipher

class PowerSaveScene : BaseScene() {
    override fun createSceneState(): SceneItem {
        val sceneName = TextCipher.decode(byteArrayOf(), 217)
        val style = TextCipher.decode(byteArrayOf(), 85)
        val bgImage = TextCipher.decode(byteArrayOf(), 141)
        val imageSrc = StringCipher.decrypt(byteArrayOf(), 90)
        val shape = TextCipher.decode(byteArrayOf(), 4)
        val shapeImage = TextCipher.decode(byteArrayOf(), 155)
        val cleanBtn = StringCipher.decrypt(byteArrayOf(), 11)
        val align = StringCipher.decrypt(byteArrayOf(), 189)
        val content = StringCipher.decrypt(byteArrayOf(), 243)
        val highlightText = StringCipher.decrypt(byteArrayOf(), 36)
        // Color.parseColor throws IllegalArgumentException on an unparseable string, and a parsed
        // value of 0 (fully transparent black) skips all highlighting.
        val color = Color.parseColor(TextCipher.decode(byteArrayOf(), 185))
        val spanBuilder = SpannableString(content)
        if (color != 0) {
            // Only the first match of highlightText is styled, and if there is none indexOf gives
            // -1 and the body stays plain; for example, index 10 with a 4-character phrase gives
            // spans over 10 until 14.
            val index = content.indexOf(highlightText)
            if (index >= 0) {
                val endIndex = index + highlightText.length
                // The three spans share one range; 30 is in dip because the second argument is
                // true, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
                spanBuilder.setSpan(AbsoluteSizeSpan(30, true), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.setSpan(ForegroundColorSpan(color), index, index + highlightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), index, index + highlightText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return SceneItem(
            2,
            sceneName,
            style,
            bgImage,
            imageSrc,
            shape,
            shapeImage,
            cleanBtn,
            align,
            content = spanBuilder
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic_cooling_function
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        bindRoot: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        // The listener is set before the commit, so the fragment already has it when it is added
        // to the container with bindRoot's id, under an empty tag.
        CoolDownFragment().apply {
            visibilityListener = callback
        }.also {
            FragmentCommitter.commitFragment(activity.supportFragmentManager, it, bindRoot.id, "")
        }
    }

    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            StringCipher.decrypt(byteArrayOf(), 196),
            null,
            IntPair(0, 66),
            IntPair(66, 92),
        )
    }

    //排除 == 也不要显示
    override fun getExcludedSceneIds(): MutableList<Int> {
        // Changes the inherited list in place and appends 2 and 13 without removing duplicates.
        val scenePermissionHandle = super.getExcludedSceneIds()
        scenePermissionHandle.addAll(listOf(2, 13))
        return scenePermissionHandle
    }
}

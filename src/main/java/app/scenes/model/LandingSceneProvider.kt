/*
 * Supplies one scene of a guided flow by overriding BaseScene hooks: it builds the scene's
 * SceneItem from decoded strings, gives its icon and text rule, and commits fragments into a host
 * container. Several hooks branch on ScenesManager's news-guide flag, choosing between news,
 * header and network-test fragments or falling back to BaseScene. The scene id 12 is written into
 * the SceneItem and also added to the excluded ids.
 */
package app.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.crash.FragmentCommitter
import app.scenes.core.R
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.scenes.landing.header.ConnectingFragment as LandingHeaderReportFragment
import app.scenes.news.LandingNewsFragment
import app.networktest.NetworkTestFragment
import app.home.menu.config.Callback2
import codec.strings.StringDecoder as ByteStringDecoder
import codec.strings.TextBuilder as TextSupport
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import ooOoOo00.oo0o0O0O.oooO0oO

class LandingSceneProvider : BaseScene() {
    override fun createSceneState(): SceneItem {
        val title = oooO0oO.ooOooO(byteArrayOf(), 207)
        val desc = oooO0oO.ooOooO(byteArrayOf(), 142)
        val icon = oooO0oO.ooOooO(byteArrayOf(), 116)
        val btnText = ByteStringDecoder.decode(byteArrayOf(), 77)
        val sceneTag = ByteStringDecoder.decode(byteArrayOf(), 8)
        val topWarnText = oooO0oO.ooOooO(byteArrayOf(), 240)
        // The prefix ends with a random integer from 10 to 20 inclusive, so specialText can differ
        // on each call.
        val prefix = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 111))
            .append((10..20).random())
        val specialText = TextSupport.appendDecoded(byteArrayOf(), 86, prefix)
        val subText = ByteStringDecoder.decode(byteArrayOf(), 138)
        val content = oooO0oO.ooOooO(byteArrayOf(), 32)
        val highlight = oooO0oO.ooOooO(byteArrayOf(), 250)

        // style
        val parseColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 237))
        val styleText = SpannableString(content)

        // Color.parseColor throws on a string it cannot parse rather than returning 0; a result of
        // 0 is fully transparent black, and in that case the highlight styling is skipped.
        if (parseColor != 0) {
            // Only the first occurrence of highlight is styled; if it is absent, indexOf gives -1
            // and content stays plain.
            val startIndex = content.indexOf(highlight)
            if (startIndex >= 0) {
                // The end index is exclusive, so a highlight of length 4 at index 5 covers indices
                // 5 to 8. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                // edge does not take the span. The size is 30 dip because the second argument is
                // true.
                styleText.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    highlight.length + startIndex,
                    33
                )
                TextSupport.setColorSpan(
                    parseColor,
                    styleText,
                    startIndex, highlight.length + startIndex,
                    33
                )
                TextSupport.setStyleSpan(
                    1,
                    styleText,
                    startIndex, highlight.length + startIndex,
                    33
                )

            }
        }

        val result =
            SceneItem(
                12,
                title,
                desc,
                icon,
                btnText,
                sceneTag,
                topWarnText,
                specialText,
                subText,
                content = styleText
            )
        return result
    }

    override fun getIconRes(): Int =
        R.drawable.ic_velocity_function

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        val frag = NetworkTestFragment()
        // The callback is set before the commit, so the fragment already holds it when it is
        // added.
        frag.resultCallback = callback
        FragmentCommitter.instance.commitFragment(
            activity.supportFragmentManager,
            frag,
            container.id,
            ""
        )
    }

    override fun getRecommendedSceneIds(): List<Int> {
        return if (ScenesManager.instance.isNewsGuideEnabled()) {
            // With the flag on, this returns at most one randomly chosen unshown id, or an empty
            // list when none remain.
            getUnshownSceneIds().shuffled().take(
                1
            )
        } else {
            super.getRecommendedSceneIds()
        }
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Adds this scene's own id 12 to the list BaseScene returns; an id already present is not
        // filtered out.
        return super.getExcludedSceneIds().apply {
            addAll(mutableListOf(12))
        }
    }

    override fun showGuideFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        if (ScenesManager.instance.isNewsGuideEnabled()) {
            FragmentCommitter.instance.commitFragment(
                activity.supportFragmentManager, LandingNewsFragment(),
                container.id, ""
            )
        } else {
            super.showGuideFragment(activity, container, style)
        }

    }

    override fun showLandingStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // This branch is the reverse of showGuideFragment: with the flag on, the header fragment
        // is shown here, while the news fragment is shown there.
        if (ScenesManager.instance.isNewsGuideEnabled()) {
            FragmentCommitter.instance.commitFragment(
                activity.supportFragmentManager, LandingHeaderReportFragment(),
                container.id, ""
            )
        } else {
            FragmentCommitter.instance.commitFragment(
                activity.supportFragmentManager, LandingNewsFragment(),
                container.id, ""
            )
        }
    }

    override fun createTextRule(): Envelope {
        // The three IntPair ranges are contiguous, 0 to 33, 33 to 52 and 52 to 69, each starting
        // where the previous one ends.
        return Envelope(
            "",
            oooO0oO.ooOooO(byteArrayOf(), 125),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }
}

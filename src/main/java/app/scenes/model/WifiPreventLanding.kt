/*
 * Defines a Wi-Fi category scene on top of BaseScene. It supplies an icon, a text rule, the scene
 * ids to exclude and a SceneItem. It mounts network-check fragments into a host container.
 * showPermissionFragment passes the caller's result callback to its fragment, while
 * showLandingStyle mounts a second fragment without one. createSceneState builds the item's
 * highlighted content span.
 */
package app.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder as TextDecoder
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.networkcheck.model.NetworkCheckFragment
import app.networkcheck.model.NetworkCheckFragment2
import app.scenes.guide.BaseScene
import codec.strings.StringDecoder
import codec.strings.TextBuilder as SpanUtils
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle

internal class WifiPreventLanding : BaseScene() {

    override fun getIconRes(): Int {
        return SceneRes.ic_prevent_function
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        resultCallback: Callback2<Boolean>
    ) {
        container.id.let { containerId ->
            val fragment = NetworkCheckFragment.newInstance()
            // The callback is attached before the commit, so the fragment already holds it when it
            // starts running.
            fragment.resultCallback = resultCallback
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                fragment,
                containerId,
                ""
            )
        }
    }

    /**
     * The two index pairs are contiguous: the second starts at 23, where the first ends.
     */
    override fun createTextRule(): Envelope {
        return Envelope("",
            StringDecoder.decode(byteArrayOf(), 86),
            IntPair(0, 23),
            IntPair(23, 116),
            null,
        )
    }

    /**
     * This takes the base list and appends 14, which is also this scene's own SceneItem id. If the
     * base list already holds 14, it appears twice.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val exIds = super.getExcludedSceneIds()
        exIds.addAll(mutableListOf(14))
        return exIds
    }

    override fun showLandingStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        landingStyle: ScenesLandingStyle
    ) {
        // This commits a fresh NetworkCheckFragment2 each time it is called. No result callback is
        // attached, unlike the permission fragment.
        container.id.let { containerId ->
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                NetworkCheckFragment2(),
                containerId,
                ""
            )
        }
    }

    override fun createSceneState(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 131)
        val subtitle = TextDecoder.decode(byteArrayOf(), 68)
        val description = StringDecoder.decode(byteArrayOf(), 69)
        val hint = TextDecoder.decode(byteArrayOf(), 22)
        val iconUrl = StringDecoder.decode(byteArrayOf(), 149)
        val imageUrl = StringDecoder.decode(byteArrayOf(), 55)
        val imageSign = TextDecoder.decode(byteArrayOf(), 72)
        val buttonText = StringDecoder.decode(byteArrayOf(), 237)
        val permissionType = SceneCategory.WIFI
        val highlightValue = TextDecoder.decode(byteArrayOf(), 0)
        val highlightContent = StringDecoder.decode(byteArrayOf(), 42)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color, so scene creation would fail here.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 137))

        // The span is returned even when no styling is applied, so content always carries the
        // plain highlight value.
        val highlightContentSpan: SpannableString = SpannableString(highlightValue)
        // A transparent color skips all styling.
        if (highlightColor != Color.TRANSPARENT) {
            //放大、着色并加粗标题中的关键字
            var start =
                highlightValue.indexOf(string = highlightContent, ignoreCase = false)
            // indexOf is case-sensitive and returns -1 when the keyword is missing. For example,
            // "WiFi" in "Protect your WiFi" gives start 13 and end 17.
            if (start >= 0) {
                val end = start + highlightContent.length
                // All three spans use the same start and end range; this one sets the text to 30
                // density-independent pixels.
                highlightContentSpan.setSpan(
                    AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setForegroundColor(
                    highlightColor,
                    highlightContentSpan,
                    start,
                    start + highlightContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanUtils.setStyleSpan(
                    Typeface.BOLD,
                    highlightContentSpan,
                    start,
                    start + highlightContent.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        // The id 14 here matches the id appended in getExcludedSceneIds.
        return SceneItem(
            14,
            title,
            subtitle,
            description,
            hint,
            iconUrl,
            imageUrl,
            imageSign,
            buttonText,
            category = permissionType,
            content = highlightContentSpan
        )
    }
}

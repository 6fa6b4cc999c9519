/*
 * Defines the Wi-Fi scene by overriding BaseScene hooks. showPermissionFragment commits a
 * SecurityCheckFragment, which carries the caller's callback, into the given container.
 * createSceneState builds a SceneItem with id 11 from decoded strings. Its content text has one
 * highlighted substring that is enlarged, coloured and bolded. createTextRule returns an Envelope
 * with a decoded title and IntPair(0, 31). getExcludedSceneIds extends the base exclusions with
 * ids 11 and 6.
 */
package app.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import codec.strings.StringDecoder as ByteDecoder
import codec.strings.TextBuilder as UiHelper
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.scenes.guide.BaseScene
import app.scenes.securitycheck.ui.SecurityCheckFragment
import com.vellafen.sceneslib.entity.SceneCategory
import codec.strings.StringDecoder

class WifiSceneProvider : BaseScene() {

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        val fragment = SecurityCheckFragment.newInstance(callback)
        // The container's view id is the commit target, so the container must have a valid id.
        FragmentCommitter.commitFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    override fun createSceneState(): SceneItem {
        val sceneIcon = ByteDecoder.decode(byteArrayOf(), 137)
        val sceneTag1 = ByteDecoder.decode(byteArrayOf(), 6)
        val sceneTag2 = ByteDecoder.decode(byteArrayOf(), 25)
        val detailTag = StringDecoder.decode(byteArrayOf(), 219)
        val title = ByteDecoder.decode(byteArrayOf(), 108)
        val desc = ByteDecoder.decode(byteArrayOf(), 106)
        val longDesc = ByteDecoder.decode(byteArrayOf(), 227)
        val category = SceneCategory.WIFI
        val content = StringDecoder.decode(byteArrayOf(), 132)
        val highlight = ByteDecoder.decode(byteArrayOf(), 128)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a recognised
        // colour string.
        val highlightColor = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 219))

        val textColor = highlightColor
        val spannableStatus = SpannableString(content)
        // A parsed value of 0, such as "#00000000", skips all highlighting and leaves the content
        // as plain text.
        if (textColor != 0) {
            // indexOf finds only the first occurrence and returns -1 when the substring is
            // missing, in which case no spans are added.
            val startIndex = content.indexOf(highlight)
            if (startIndex >= 0) {
                // The end index is exclusive. A highlight starting at 4 with length 3 covers
                // indices 4 to 6.
                val endIndex = startIndex + highlight.length
                // Passing true makes 30 a dp size instead of pixels. The colour and bold spans
                // below cover exactly the same range.
                spannableStatus.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                UiHelper.setColorSpan(
                    textColor,
                    spannableStatus,
                    startIndex,
                    startIndex + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                UiHelper.setStyleSpan(
                    Typeface.BOLD,
                    spannableStatus,
                    startIndex,
                    startIndex + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Id 11 is also added to the exclusion list in getExcludedSceneIds.
        return SceneItem(
            11,
            sceneIcon,
            sceneTag1,
            sceneTag2,
            "",
            detailTag,
            title,
            desc,
            longDesc,
            category = category,
            content = spannableStatus,
        )
    }

    override fun createTextRule(): Envelope {
        val pattern = byteArrayOf()
        val title = StringDecoder.decode(pattern, 61)
        val expectedStatus = null
        return Envelope(
            "",
            title,
            expectedStatus,
            IntPair(0, 31),
            null
        )
    }

    override fun getIconRes(): Int {
        return SceneRes.ic__safe_function
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val baseList = super.getExcludedSceneIds()
        val additionalIds = listOf(11, 6)
        // addAll appends without checking for duplicates, so 11 or 6 appear twice if the base list
        // already has them. The list from super is modified in place.
        baseList.addAll(additionalIds)
        return baseList
    }

}

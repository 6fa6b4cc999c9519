/*
 * Sets up the garbage-cleaning scene on top of BaseScene. It supplies the icon, the text rule and
 * a SceneItem with id 10, and it swaps in its own fragments for the landing, guide and permission
 * steps. The landing, guide and recommendation hooks read ScenesManager.instance.isAlternateMode()
 * each time they run. When the flag is on, they commit a fixed fragment into the given container
 * or limit recommendations. When it is off, they defer to BaseScene. Ids 10, 1, 8 and 16 are added
 * to the inherited exclusion list.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.junk.viewmodel.JunkFragment
import app.landing.news.ui.OneKeyCleanFragment
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.scenes.landing.header.LandingHeaderCleanFragment as CleanFragment
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class GarbageCleanScene : BaseScene() {

    override fun isSkipGuide() = false

    override fun getIconRes() = SceneRes.ic_garbagecleaning_function

    /**
     * titleRanges covers 0 to 65, and textColorRanges starts at 65, where the title range ends,
     * and runs to 92.
     */
    override fun createTextRule() = Envelope(
        "",
        StringDecoder.decode(byteArrayOf(), 213),
        null,
        titleRanges = IntPair(0, 65),
        textColorRanges = IntPair(65, 92)
    )

    /**
     * The leading 10 is this scene's id, and the same value appears in the exclusion list built
     * below.
     */
    override fun createSceneState() = SceneItem(
        10,
        TextDecoder.decode(byteArrayOf(), 7),
        StringDecoder.decode(byteArrayOf(), 12),
        TextDecoder.decode(byteArrayOf(), 3),
        "",
        TextDecoder.decode(byteArrayOf(), 213),
        StringDecoder.decode(byteArrayOf(), 248),
        "",
        TextDecoder.decode(byteArrayOf(), 114),
    )

    override fun showLandingStyle(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        if (ScenesManager.instance.isAlternateMode()) {
            // In alternate mode, the inherited landing is replaced by the header clean fragment
            // placed in container.id, and style is not used on this branch.
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                CleanFragment(), container.id, ""
            )
        } else {
            super.showLandingStyle(activity, container, style)
        }
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        // The caller's callback goes into JunkFragment.newInstance, so the permission outcome is
        // reported through that fragment.
        val fragment = JunkFragment.newInstance(callback)
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            fragment, container.id, ""
        )
    }

    // 排除其他场景
    override fun getExcludedSceneIds() = super.getExcludedSceneIds().apply {
        // apply adds to the list returned by super and then returns that same list, and 10 is this
        // scene's own id.
        addAll(listOf(10, 1, 8, 16))
    }

    override fun getRecommendedSceneIds(): List<Int> {
        // shuffled() builds a randomly ordered copy, and take(1) keeps its first element. For
        // example, unshown ids [3, 5, 9] give one of [3], [5] or [9], and an empty list gives an
        // empty result.
        return if (ScenesManager.instance.isAlternateMode()) {
            // only the first of the arranged unshown scenes
            getUnshownSceneIds().shuffled().take(1)
        } else {
            super.getRecommendedSceneIds()
        }
    }

    override fun showGuideFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        if (ScenesManager.instance.isAlternateMode()) {
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                OneKeyCleanFragment(), container.id, ""
            )
        } else {
            super.showGuideFragment(activity, container, style)
        }
    }

}

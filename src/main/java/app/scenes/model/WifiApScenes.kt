/*
 * Sets up scene 15, a Wi-Fi category scene, on top of BaseScene. It commits its own fragments into
 * the given ViewGroup's id instead of the base screens: WifiApFragment for the permission step and
 * HeaderFragment for the landing view. It also skips the guide, excludes its own id and supplies a
 * hotspot icon.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.R.drawable as SceneRes
import app.crash.FragmentCommitter
import app.home.menu.config.Callback2
import app.model.Envelope
import app.model.IntPair
import app.model.SceneItem
import app.scenes.guide.BaseScene
import app.ui.scenes.header.HeaderFragment
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class WifiApScenes : BaseScene() {

    override fun createTextRule(): Envelope {
        return Envelope(
            "",
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 48),
            null,
            IntPair(first = 0, second = 68),
            IntPair(first = 68, second = 114),
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: Callback2<Boolean>,
    ) {
        // This method never calls the callback itself; it hands it to the fragment before the
        // commit, so the fragment already holds it when it is added.
        val fragment = WifiApFragment.newInstance().apply {
            this.resultCallback = callback
        }
        // The ViewGroup is used only for its id, which becomes the fragment's container.
        FragmentCommitter.instance.commitFragment(activity.supportFragmentManager, fragment, group.id, "")
    }


    /**
     * Adds only this scene's own id, 15, to the base list.
     */
    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply {
            addAll(listOf(15))
        }

    /**
     * The style argument is ignored, so every landing style gets the same HeaderFragment.
     */
    override fun showLandingStyle(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle,
    ) {
        FragmentCommitter.instance.commitFragment(activity.supportFragmentManager, HeaderFragment(), group.id, "")
    }

    override fun isSkipGuide(): Boolean = true

    /**
     * Nine values are passed by position, the empty strings leaving those slots blank, and
     * category and content follow by name.
     */
    override fun createSceneState(): SceneItem = SceneItem(
        15,
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 151),
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 155),
        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 84),
        "",
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 147),
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 194),
        "",
        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 244),
        category = SceneCategory.WIFI,
        content = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 139),
    ) // 场景状态
    override fun getIconRes(): Int = SceneRes.ic_hotspot_function
}

/*
 * Sets up the signal-enhancement scene as an open BaseScene subclass, so other classes can extend
 * it. It supplies the icon, a text rule whose title spans 0 to 27 with no colored range, and a
 * SceneItem with id 9 in the WIFI category plus a content string. Its permission step commits
 * EldaTecFragment and hands it the callback. Scene 4 is added to the inherited exclusion list.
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
import app.eldatec.EldaTecFragment
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory

open class SignalEnhanceScene : BaseScene() {

    override fun createTextRule() = Envelope(
        "",
        TextDecoder.decode(byteArrayOf(), 54),
        null,
        titleRanges = IntPair(0, 27),
        textColorRanges = null
    )

    override fun getIconRes() = SceneRes.ic_signalenhancement_function

    /**
     * category and content are passed by name after the nine positional arguments, which begin
     * with the scene id 9.
     */
    override fun createSceneState() = SceneItem(
        9,
        StringDecoder.decode(byteArrayOf(), 243),
        TextDecoder.decode(byteArrayOf(), 232),
        TextDecoder.decode(byteArrayOf(), 178),
        TextDecoder.decode(byteArrayOf(), 78),
        StringDecoder.decode(byteArrayOf(), 110),
        TextDecoder.decode(byteArrayOf(), 248),
        StringDecoder.decode(byteArrayOf(), 42),
        StringDecoder.decode(byteArrayOf(), 123),
        category = SceneCategory.WIFI,
        content = StringDecoder.decode(byteArrayOf(), 104),
    )

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Callback2<Boolean>
    ) {
        // The callback is given to the fragment, so that fragment reports the permission outcome.
        val frg = EldaTecFragment.newInstance(callback)
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            frg, container.id, ""
        )
    }

    // 排除其他场景
    override fun getExcludedSceneIds() = super.getExcludedSceneIds().apply {
        // apply returns the list from super with 4 appended, so the inherited exclusions stay in
        // place.
        addAll(listOf(4))
    }

}

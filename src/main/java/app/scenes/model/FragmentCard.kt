/*
 * Defines a scene card with id 28 that, when started, resolves an ARouter route and branches on
 * what navigation returns. A Fragment leads to a second navigation, and anything else, including
 * null, leads to logging a feature check. Failures are printed and swallowed, and the guide is
 * then marked shown in every case.
 */
package app.scenes.model

import android.content.Context
import androidx.fragment.app.Fragment
import codec.strings.StringDecoder as TextDecoder
import app.scenes.guide.BaseScene
import app.guard.core.HelperFactory
import app.model.SceneItem
import app.device.util.LogUtils
import app.core.view.navigateSimple
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder

open class FragmentCard : BaseScene() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }

    override fun createSceneState(): SceneItem {
        val id = 28
        val title = StringDecoder.decode(byteArrayOf(), 228)
        val subtitle = StringDecoder.decode(byteArrayOf(), 145)
        val tag = TextDecoder.decode(byteArrayOf(), 15)
        val buttonText = StringDecoder.decode(byteArrayOf(), 46)
        // Empty strings fill the unused positions, and buttonText goes last.
        return SceneItem(id, title, subtitle, tag, "", "", "", "", buttonText)
    }

    override fun startGuideIfPermitted(context: Context): Boolean {
        try {
            val launcher = ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 222))
            val fragment = launcher.navigation()
            if (fragment is Fragment) {
                navigateSimple(context, TextDecoder.decode(byteArrayOf(), 102))
            } else {
                // 记录功能状态
                recordFeatureState(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached after both branches and after a caught exception, so the method always
        // returns true.
        markGuideShown()
        return true
    }

    fun recordFeatureState(context: Context) {

        // The enabled flag comes from the checker of a helper created fresh on each call.
        val isEnabled = HelperFactory.createHelper().checker().isEnabled(context)


        LogUtils.logInfo(TextDecoder.decode(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 9) + isEnabled)
    }
}

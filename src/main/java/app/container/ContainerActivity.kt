/*
 * Hosts one fragment picked at runtime through ARouter. initData reads a route path from the
 * launch extras and removes one entry from them. It then navigates to that path with the remaining
 * extras and commits the result into containerId if it is a Fragment. When the extras, the path or
 * a Fragment result is missing, it pops the back stack, or finishes the activity if the stack is
 * empty. initView makes the status bar transparent and lets content draw behind it.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.common.lib.ui.R
import com.app.util.unlock.UnlockHostActivity
import codec.strings.StringDecoder as SecureStringDecoder
import app.crash.FragmentCommitter
import app.crash.LogHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import codec.strings.StringDecoder

@Route(path = "/open/activity/container")
open class ContainerActivity : UnlockHostActivity() {

    override fun initData() {
        val intent = intent
        val bundle = intent.extras
        var fragment: Fragment? = null
        if (null == bundle) {
            LogHelper.logWarning(
                SecureStringDecoder.decode(byteArrayOf(), 8),
                SecureStringDecoder.decode(byteArrayOf(), 50)
            )
        } else {
            val fragmentPathValue = bundle.getString(StringDecoder.decode(byteArrayOf(), 198))
            if (null == fragmentPathValue) {
                LogHelper.logWarning(
                    SecureStringDecoder.decode(byteArrayOf(), 124),
                    StringDecoder.decode(byteArrayOf(), 62)
                )
            } else {
                LogHelper.logDebug(
                    StringDecoder.decode(byteArrayOf(), 253),
                    SecureStringDecoder.decode(byteArrayOf(), 67) + fragmentPathValue
                )
                bundle.remove(SecureStringDecoder.decode(byteArrayOf(), 121))
                val aRouter = ARouter.getInstance()
                // navigation() returns the routed object; a route that does not yield a Fragment
                // leaves fragment null and falls into the pop-or-finish branch below.
                val target = aRouter.build(fragmentPathValue).with(bundle)
                    .navigation()
                var f: Any? = null
                if (target is Fragment) {
                    f = target
                }
                // The cast cannot fail because f is set only when target is a Fragment, otherwise
                // it stays null.
                fragment = f as Fragment?
            }
        }
        LogHelper.logDebug(
            SecureStringDecoder.decode(byteArrayOf(), 71),
            StringDecoder.decode(byteArrayOf(), 57) + fragment
        )
        if (fragment != null) {
            val committer = FragmentCommitter.instance
            val manager = supportFragmentManager
            val i = containerId
            // The fragment is committed with an empty tag, so it cannot be found again by tag.
            committer.commitFragment(manager, fragment, i, "")
        } else {
            val manager = supportFragmentManager
            // With nothing to show, an existing back stack entry is popped first; only an empty
            // stack closes the activity.
            if (manager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * Subclasses can override this to host the fragment in another view; by default it is the
     * window's content root.
     */
    open val containerId: Int
        get() = android.R.id.content

    override fun initView(savedInstanceState: Bundle?) {
        val window = window
        // 设置状态栏透明
        window.statusBarColor = Color.TRANSPARENT
        // 设置为布局将显示在状态栏（占据状态栏位置）
        val decorView = window.decorView
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady when system bars change.
        decorView
            .systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // layoutInDisplayCutoutMode exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            // 设置状态栏延伸到安全区
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes are assigned back so the window applies the changed cutout mode.
            window.attributes = attributes
        }
        findViewById<Toolbar>(R.id.action_bar)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }

}

/*
 * Hosts one fragment in an activity and sends back navigation through the fragment back stack.
 * ensureFragment first takes a fragment stored under the "Contain:Fragment" key in the shared
 * ContentHolder. Failing that, it creates an instance of the class named by the same key in this
 * activity's meta-data. onCreate either calls attachFragment or adds the fragment itself,
 * depending on fragmentCreated. The toolbar navigation button and the system back key both call
 * popBackOrFinish.
 */
package ui.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.R
import app.common.data.store.memory.holder.ContentHolder
import com.app.util.unlock.UnlockHostActivity
import sdk.logging.ErrorLogger as LoggerProvider
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/base/page/container")
@Suppress("unused")
open class BaseContainerActivity : UnlockHostActivity() {

    var fragment: Fragment? = null

    /**
     * Defaults to the window's content frame, so the fragment goes there unless a subclass sets
     * another id.
     */
    var containerId: Int = android.R.id.content

    companion object {
        @JvmStatic
        fun popBackOrFinish(activity: BaseContainerActivity) {
            activity.apply {
                // Pops one entry when the back stack has any. With a count of 0, the activity
                // finishes instead.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        }
    }

    override fun ensureFragment(): Boolean {
        // Creates the shared holder on first use, so the lookup below has an instance to read
        // from.
        if (ContentHolder.instance == null) {
            ContentHolder.instance = ContentHolder()
        }
        ContentHolder.instance!!.get("Contain:Fragment").let {
            fragment = it as? Fragment
            if (fragment == null) {
                val begin = System.currentTimeMillis()
                var fragmentName: String? = null
                // Any failure reading the activity info gives null meta-data, which leaves
                // fragmentName null and no fragment created.
                val metaData = try {
                    packageManager.getActivityInfo(
                        ComponentName(this, this::class.java),
                        PackageManager.GET_META_DATA
                    )
                } catch (e: Exception) {
                    null
                }?.metaData
                if (metaData != null) {
                    fragmentName = metaData.getString("Contain:Fragment")
                }

                var fragmentObj: Any? = null
                if (!fragmentName.isNullOrEmpty()) {
                    // Needs a public no-argument constructor. A missing class, a missing
                    // constructor or a throwing constructor gives null, and the cast below drops
                    // any object that is not a Fragment.
                    fragmentObj = try {
                        val any =
                            Class.forName(fragmentName!!).getConstructor()?.newInstance()
                        any
                    } catch (e: Exception) {
                        null
                    }
                }
                fragment = fragmentObj as? Fragment

                val end = System.currentTimeMillis()
                // Logs the creation time in milliseconds. For example, begin 1000 and end 1012
                // logs "cost: 12".
                LoggerProvider.getLogger("timeUsage").info("[CreateFragment] cost: ${end - begin}")
            }

            return fragment != null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.action_bar)?.apply {
            setNavigationOnClickListener {
                popBackOrFinish(this@BaseContainerActivity)
            }
        }

        // 系统back键时回退或关闭Activity
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackOrFinish(this@BaseContainerActivity)
            }
        })
        if (!fragmentCreated) {
            attachFragment()
        } else {
            // Adds the fragment to containerId, tagged with its class name. If fragment is null,
            // nothing is added.
            fragment?.let {
                supportFragmentManager.beginTransaction().apply {
                    add(containerId, it, it.javaClass.name)
                    commit()
                }
            }
        }
    }

    override fun onFragmentRemoved() {
    }
}

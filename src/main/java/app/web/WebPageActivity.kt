/*
 * Hosts a web page screen. It reads page parameters from DataCache and closes at once when they
 * are absent; otherwise it fills two containers with a toolbar fragment and a web fragment
 * obtained through ARouter. Its WebViewManager view model holds the pending file chooser callback,
 * which onActivityResult completes with the picked URI or null and then clears.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.library.ui.base.cache.DataCache
import com.common.library.ui.base.host.ConfirmClickListener
import com.app.util.unlock.UnlockHostActivity
import com.webmodule.feature.web.R
import app.web.client.WebViewManager
import com.webmodule.feature.web.model.params.WebPageParams

@Route(path = "/pipe/page/web")
class WebPageActivity : UnlockHostActivity() {

    override fun initLayout() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    private val toolbarId = R.id.toolbarContainer
    private val webId = R.id.webContainer

    /**
     * Created lazily through NewInstanceFactory, so WebViewManager needs a no-argument
     * constructor; it is scoped to this activity and survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(WebViewManager::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = DataCache.instance.get(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 4)) as? WebPageParams
        // Without parameters there is nothing to show, so the activity finishes before any
        // fragment is added.
        if (params == null) {
            finish()
            return
        }
        // The parameters are stored again under a second key only after the read succeeds.
        DataCache.instance.put(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 68), params)

        val toolbar = ARouter.getInstance().build(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 190))
            .navigation() as ConfirmClickListener
        val web = ARouter.getInstance()
            .build(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 190))
            .navigation() as ConfirmClickListener

        addFragment(toolbar, toolbarId)
        addFragment(web, webId)
    }

    private fun addFragment(fragment: ConfirmClickListener, id: Int) {
        supportFragmentManager.beginTransaction().apply {
            // add() requires the navigated object to be a Fragment, so the ConfirmClickListener
            // instances must also be fragments.
            add(id, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Committing after state is saved does not throw here, but the added fragment can be
            // lost if the activity is recreated.
            commitAllowingStateLoss()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Only the matching request code is answered; the callback gets a one-element
                // array with the returned URI, or null when no data came back.
                if (requestCode == viewModel.fileRequestCode) {
                    viewModel.fileCallback?.onReceiveValue(
                        (if (data == null || resultCode != Activity.RESULT_OK) null
                            else data.data)?.let { arrayOf(it) }
                    )
                    viewModel.fileCallback = null
                }
            }
            Activity.RESULT_CANCELED -> {
                // A cancel resolves the pending callback with null whatever the request code, and
                // clearing it keeps a later result from reusing it.
                viewModel.fileCallback?.onReceiveValue(null)
                viewModel.fileCallback = null
            }
        }
    }
}

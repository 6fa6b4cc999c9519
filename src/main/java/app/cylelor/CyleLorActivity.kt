/*
 * Hosts one of three cleanup pages (image, video or document), chosen by an integer child id from
 * the launching intent. initView sets up the edge-to-edge window and copies the intent's mode and
 * the stored category into the shared view model. It then picks the page, toolbar title and tip
 * visibility, and attaches the page only when the container is empty. Activity results go to the
 * current page's helper, and onDestroy clears the shared selection store.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.home.menu.config.Category
import app.cleanup.core.base.ui.BaseActivity
import app.core.recycler.BaseViewModel
import app.meldedor.ui.DocumentCleanFragment
import app.meldedor.ui.ImageCleanFragment
import app.meldedor.media.CyleLorViewModel
import app.meldedor.media.CyleLorViewModel.Factory as CyleLorViewModelFactory
import app.tab.state.SelectionStore
import app.cleanup.cylelor.R
import app.cleanup.cylelor.databinding.CyleLorBinding
import app.common.data.store.memory.holder.ContentHolder
import codec.strings.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import codec.strings.StringDecoder

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.cleanup_activity_media_clean
    }

    override fun initView() {

        // A transparent status bar with the stable and fullscreen layout flags lets the content
        // draw behind the status bar; on API 28 and above, short-edges mode also lets it extend
        // into display cutouts.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // If the intent is null, no page is attached; only the click listeners below get set.
        intent?.apply {
            // Mode falls back to 0 when the extra is absent.
            viewModel<CyleLorViewModel>().mode =
                getIntExtra(StringDecoder.decode(byteArrayOf(), 109), 0)
            // A missing extra gives 0, which matches no branch below, so currentFragment stays
            // null and nothing is added.
            val childId = getIntExtra(TextDecoder.decode(byteArrayOf(), 70), 0)

            ContentHolder.obtain()
            val key = StringDecoder.decode(byteArrayOf(), 178)
            // The safe cast turns a missing entry or a value of another type into a null category.
            val category = ContentHolder.obtain().get(key) as? Category
            viewModel<CyleLorViewModel>().category = category

            // Pick the page for the requested child type
            when (childId) {
                // Id 2 opens the image page with the tip shown; 3 opens video with the tip shown;
                // 4 opens documents with it hidden.
                2 -> {
                    val fragment = ChildFragment.IMG
                    binding<CyleLorBinding>().appBar.toolbar.title =
                        TextDecoder.decode(byteArrayOf(), 80)
                    binding<CyleLorBinding>().apply {
                        tipView.isVisible = true
                    }
                    currentFragment =
                        ImageCleanFragment()
                }
                3 -> {
                    val fragment = ChildFragment.VIDEO
                    binding<CyleLorBinding>().appBar.toolbar.title =
                        TextDecoder.decode(byteArrayOf(), 149)
                    binding<CyleLorBinding>().apply {
                        tipView.isVisible = true
                    }
                    currentFragment =
                        VideoCleanFragment()
                }
                4 -> {
                    val fragment = ChildFragment.DOCUMENT
                    binding<CyleLorBinding>().appBar.toolbar.title =
                        TextDecoder.decode(byteArrayOf(), 153)
                    binding<CyleLorBinding>().apply {
                        tipView.isVisible = false
                    }
                    currentFragment =
                        DocumentCleanFragment()
                }
            }

            // a page the system restored is kept, not added again
            currentFragment = supportFragmentManager.findFragmentById(R.id.container) ?: currentFragment?.also {
                // This runs only when the container holds no page; after a rotation,
                // findFragmentById returns the restored page and the newly built one is dropped,
                // so pages never stack.
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, it)
                    .commit()
            }
        }
        // The tip view shares the singleton listener, which navigates by route when clicked.
        binding<CyleLorBinding>().tipView.setOnClickListener(NavigateClickListener)
        binding<CyleLorBinding>().appBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * onActivityResult dispatches on this field, so it must point at the attached page, including
     * one the system restored.
     */
    @JvmField
    var currentFragment: Fragment? = null

    init {
        val fragment = ChildFragment.IMG
    }

    /**
     * Only the request and result codes are forwarded, never the data intent; the document page
     * and a null page fall through to the else branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (currentFragment) {
            is ImageCleanFragment -> {
                (currentFragment as ImageCleanFragment).cleanDataStore?.onActivityResult(
                    requestCode,
                    resultCode
                )
            }
            is VideoCleanFragment -> {
                (currentFragment as VideoCleanFragment).trashManager
                    ?.onActivityResult(requestCode, resultCode)
            }
            else -> Unit
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The factory builds the CyleLorViewModel that this activity exposes to its base class.
     */
    override fun createViewModel(): BaseViewModel? {
        return ViewModelProvider(this, CyleLorViewModelFactory())
            .get(CyleLorViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The process-wide selection is cleared after base teardown.
        SelectionStore.getInstance().clearSelection()
    }
}

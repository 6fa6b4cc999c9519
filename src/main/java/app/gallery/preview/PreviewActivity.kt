/*
 * Shows recycled files one per page in a swipeable pager backed by a MultiTypeAdapter, with share,
 * delete and close buttons. initData reads a tracking event key, an optional RecycledFile and a
 * category from intent bundles. initView then makes the window edge-to-edge, wires the item binder
 * and button listeners, and observes the view model's items for that category. items and
 * currentIndex are the shared state that showActionDialog reads to pick the file to confirm.
 */
package app.gallery.preview

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.cache.probe.EventTracker
import app.cleanup.base.ui.mvvm.BaseActivity
import app.core.recycler.BaseViewModel
import app.gallery.ui.CloseClickListener
import app.gallery.ui.DeleteClickListener
import app.gallery.ui.AppItemClickListener as ItemActionListener
import app.gallery.ui.PagerListObserver
import app.cleanup.gallery.R
import app.cleanup.gallery.ShareClickListener
import app.gallery.ui.ViewPagerPageListener
import app.gallery.ui.updatePageInfo
import app.cleanup.gallery.adapter.AdCacheEntry as PreviewItemBinder
import app.gallery.data.RecycledFile
import app.cleanup.gallery.databinding.ActivityPreviewBinding
import app.cleanup.dialog.RecycledConfirmDialog
import app.gallery.media.viewmodel.MediaRepository
import app.gallery.media.viewmodel.RecycledViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 预览页面，大图
 */
@Route(path = "/gallery/preview")
class PreviewActivity : BaseActivity() {

    companion object {
        // 类加载时解码的字符串，结果未使用
        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 171)
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 201)
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 86)
        }
    }

    /**
     * Files shown by the pager; showActionDialog indexes into this list with currentIndex.
     */
    var items = mutableListOf<RecycledFile>()
    lateinit var category: String
    val adapter = MultiTypeAdapter()
    var currentIndex = 0
    /**
     * Null when the intent has no bundle or the bundle lacks the parcelable.
     */
    var config: RecycledFile? = null

    /**
     * Builds the RecycledViewModel from the gallery DAO through its Factory; ViewModelProvider
     * returns the same instance for this activity across configuration changes.
     */
    override fun createViewModel(): BaseViewModel {
        val dao = GalleryDataBase.INSTANCE.galleryDao()
        val factory = RecycledViewModel.Factory(MediaRepository(dao))
        val provider = ViewModelProvider(this, factory)
        return provider.get(RecycledViewModel::class.java)
    }

    override fun initData(bundle: Bundle?) {
        EventTracker.instance.onEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 175))
        config = intent.getBundleExtra(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 197))
            ?.getParcelable(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 23))
        // Calling toString on the nullable result means category is always assigned: a missing
        // bundle or key gives the text "null", which initView then passes to itemsFor.
        category = intent.getBundleExtra(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 79))
            ?.getString(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 185)).toString()
    }

    override fun initView() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.apply {
            // Lets content draw under the transparent status bar while keeping insets stable.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Cutout mode exists only from Android P, so older devices skip it and keep the
            // default behaviour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }

        val binder = PreviewItemBinder()
        binder.actionListener = ItemActionListener(this)
        // The binder must be registered for RecycledFile before the adapter gets items, or
        // MultiTypeAdapter cannot bind them.
        adapter.register(RecycledFile::class.java, binder)

        // Keeps five pages on each side of the current one alive, so nearby previews are not
        // rebuilt when swiping.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.registerOnPageChangeCallback(ViewPagerPageListener(this))
        binding.viewPager.adapter = adapter

        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))

        (getViewModel() as RecycledViewModel).itemsFor(category).observe(this, PagerListObserver(this))
    }

    override fun layoutId(): Int {
        return R.layout.cleanupx_activity_preview
    }

    val binding: ActivityPreviewBinding
        get() {
            return getRootBinding() as ActivityPreviewBinding
        }

    fun showActionDialog(
        title: String,
        negativeListener: () -> Unit,
        positiveListener: () -> Unit
    ) {
        // Wraps only the current file in a one-element list; an empty items list or an
        // out-of-range currentIndex throws here.
        val list = ArrayList<RecycledFile>().apply { add(items[currentIndex]) }
        val dialog = RecycledConfirmDialog.instance(list, title, negativeListener, positiveListener)
        dialog.show(supportFragmentManager, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 233))
    }

    fun loadItems() {
        // Runs updatePageInfo on the main dispatcher; GlobalScope ties the coroutine to no
        // lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            updatePageInfo()
        }
    }

}

/*
 * When it first becomes visible, this fragment shows the current scene's cached app name,
 * description and path, and lists up to four apps from the view model's page loader in a
 * four-column grid. It also puts a finger overlay over the action button, either at once or, if
 * the button is not laid out yet, through LayoutChangeListener. The view model comes from the
 * activity, and the two listener classes write this fragment's fingerOverlay and pendingCallback.
 * pendingCallback receives false when there is no PagedFragmentLoader, or true from
 * DismissClickListener, and is nulled after each call.
 */
package app.ui.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import app.home.menu.config.BiCallback
import app.feature.core.ui.res.SceneLayoutIds
import app.feature.core.ui.res.databinding.AppNameComparator
import app.cache.data.AppInfo
import app.ad.consumers.PreInstallViewModel
import app.scenes.adapter.ApkAdapter
import app.feed.home.sections.PagedFragmentLoader
import app.list.adapter.JunkItemAdapter
import codec.strings.StringDecoder as ByteDecoder
import app.util.view.recycler.RecyclerViewAccessor
import com.tz.gg.zz.utils.FingerHelper
import androidx.lifecycle.ViewModelProvider
import codec.strings.StringDecoder as StringCodec

/**
 * 场景页：展示应用信息，并以网格列出最多四个应用。
 */
class ScenesFragment : PhraseHost() {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance.
     */
    val viewModel: PreInstallViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PreInstallViewModel::class.java)
    }

    /**
     * Built once per fragment instance, with ApkAdapter registered to render AppInfo items.
     */
    private val adapter by lazy {
        JunkItemAdapter().apply {
            register(AppInfo::class, ApkAdapter())
        }
    }

    /**
     * Lazy, so the same helper instance both attaches and detaches the overlay.
     */
    val fingerHelper by lazy {
        FingerHelper(StringCodec.decode(byteArrayOf(), 160), StringCodec.decode(byteArrayOf(), 14), true, this@ScenesFragment)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ViewDataBinding.inflateInternal<AppNameComparator>(inflater, SceneLayoutIds.nf_fragment_scenes_pre_apk, container, false, null)

    /**
     * Holds the view returned by fingerHelper.attach, set either here or by LayoutChangeListener;
     * it stays null if no overlay was attached.
     */
    var fingerOverlay: View? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown and passes fingerOverlay even when it is null.
        fingerHelper.detach(fingerOverlay)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val provider = viewModel.pageTab
        // Without a paged loader there is no content to show, so the callback gets false and is
        // cleared.
        if (provider !is PagedFragmentLoader) {
            pendingCallback?.call(this, false)
            pendingCallback = null
        } else {
            (binding() as AppNameComparator).titleText.text = viewModel.currentScene().cachedItem.appName
            (binding() as AppNameComparator).descText.text = viewModel.currentScene().cachedItem.desc
            (binding() as AppNameComparator).actionButton.text = viewModel.currentScene().cachedItem.path
            (binding() as AppNameComparator).actionButton.apply {
                // A button that is not laid out, or is waiting for a new layout, has no final
                // position yet, so attaching waits for the listener.
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(LayoutChangeListener(this@ScenesFragment))
                } else {
                    if (isVisible) {
                        fingerOverlay = fingerHelper.attach(
                            (binding() as AppNameComparator).contentLayout,
                            (binding() as AppNameComparator).actionButton,
                            optYOffset = 130f
                        )
                    }
                }
            }
            (provider as? PagedFragmentLoader)?.let { loader ->
                val items = loader.pages.get()
                items?.let {
                    (binding() as AppNameComparator).appList.apply {
                        // The adapter is set only when the list has none, so an adapter already in
                        // place is kept.
                        if (RecyclerViewAccessor.currentAdapter(byteArrayOf(), 63, this) == null) {
                            adapter = this@ScenesFragment.adapter
                        }
                    }
                    // Caps the list at four, one row of the grid: 6 items show the first 4, and 3
                    // items show all 3.
                    val data = if (items.size >= 4) items.subList(0, 4) else items
                    this.adapter.updateItems(data)
                    // Refreshes the whole list, because the item set was replaced outright.
                    this.adapter.notifyDataSetChanged()
                }
            }
        }

        (binding() as AppNameComparator).appList.layoutManager =
            GridLayoutManager(requireContext(), 4)

        (binding() as AppNameComparator).actionButton.setOnClickListener(DismissClickListener(this))
    }

    /**
     * Set from outside this class, then called at most once per assignment, since every call site
     * nulls it right after.
     */
    var pendingCallback: BiCallback<Fragment, Boolean>? = null

    companion object {
        init {
            // Runs once, when the class is first initialized, and the decoded result is discarded.
            ByteDecoder.decode(byteArrayOf(), 181)
        }
    }
}

/*
 * Hosts a three-page document pager whose pages are DocumentSortFragment instances, each built
 * with its own list of integers and flag, under a tab strip whose custom tab views carry action
 * entries built by TabDialogHelper. The view model comes from the activity scope, so it is shared
 * with the sort pages and the listeners, which reach it through model, modelOf or the companion
 * helpers. initData watches SelectionStore's selection, initView builds pages first and then tabs,
 * and deleteFrom removes a track either through the document provider or by file path.
 */
package app.meldedor.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.home.menu.config.Track
import app.storage.util.StorageHelper
import app.tab.popup.TabPagerAdapter
import app.tab.state.SelectionStore
import app.net.model.PayRequest as TabEntry
import app.ui.util.TabDialogHelper
import app.meldedor.media.CyleLorViewModel
import app.cleanup.module.R
import app.cleanup.module.databinding.FragmentDocumentCleanBinding
import app.base.di.AppComponentHolder as ComponentHolder
import codec.strings.StringDecoder
import com.vellafen.module.widget.TxTab
import codec.strings.StringDecoder as TextDecoder
import app.meldedor.ui.TabSelectListener2 as DrawAdHolder

/**
 * The getters below cast mBinding and mModel from the base class, so getLayoutId and getViewModel
 * must yield the matching binding and model types or every access throws ClassCastException.
 */
class DocumentCleanFragment : BaseBindingFragment<Any, Any>() {
    /**
     * Custom tab views in pager order; initView fills them and then attaches tabs[i] to the tab at
     * position i.
     */
    @JvmField
    var tabs: MutableList<TxTab> = ArrayList()

    /**
     * Builds both the tab views and their entries, and its primaryMenuIds and secondaryMenuIds
     * also feed the first two pages.
     */
    @JvmField
    var tabFactory = TabDialogHelper()

    val binding: FragmentDocumentCleanBinding
        get() = mBinding as FragmentDocumentCleanBinding

    // The sort actions read the shared model under this name and under modelOf.
    val model: CyleLorViewModel
        get() = getModel(this)

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    /**
     * Scoped to requireActivity(), so each caller in the same activity gets one shared
     * CyleLorViewModel; calling this before the fragment is attached throws IllegalStateException.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), CyleLorViewModel.Factory())
            .get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        // The fragment is the lifecycle owner here, so EmptyStateObserver stops receiving
        // selection updates once the fragment is destroyed.
        SelectionStore.getInstance().selectionLiveData.observe(this, EmptyStateObserver(this))
    }

    override fun initView() {
        // Page order fixes tab order, because setupWithViewPager creates one tab per adapter page
        // in adapter order.
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()
        fragments.add(
            DocumentSortFragment.Companion
                .newInstance(this.tabFactory.primaryMenuIds, true)
        )
        fragments.add(
            DocumentSortFragment.Companion
                .newInstance(this.tabFactory.secondaryMenuIds, false)
        )
        // The third page gets a fixed list of seven integers and false, unlike the first page,
        // which gets true.
        fragments.add(
            DocumentSortFragment.Companion
                .newInstance(
                    arrayListOf(0, 16, 32, 128, 256, 64, 512),
                    false
                )
        )
        val activity = requireActivity()
        binding.viewPager.setAdapter(TabPagerAdapter(fragments, childFragmentManager))
        binding.viewPager.addOnPageChangeListener(DocumentPageChangeListener(this))
        val tabLayout = binding.tabLayout
        tabLayout.addOnTabSelectedListener(DrawAdHolder())
        // This replaces the tab strip's tabs with one per adapter page, so it has to come after
        // setAdapter and before the getTabAt loop.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Three pages were added, so this is 3; with no adapter it falls back to 0 and the loop
        // below does nothing.
        val tabCount = binding.viewPager.adapter?.count ?: 0
        // If SecondTabEntryHolder.none is non-null it takes the place of a new
        // FirstTabSecondaryAction as the first tab's second entry.
        tabs.add(
            tabFactory.createTab(
                TextDecoder.decode(byteArrayOf(), 100),
                tabFactory
                    .processTabDesc(FirstTabPrimaryAction(this), SecondTabEntryHolder.none ?: FirstTabSecondaryAction(this))
            )
        )
        tabs.add(
            tabFactory.createTab(
                TextDecoder.decode(byteArrayOf(), 174),
                tabFactory
                    .createTabItems(SecondTabPrimaryAction(this), SecondTabSecondaryAction(this))
            )
        )

        // The third tab gets six entries, each paired with its own action object holding this
        // fragment and each passed false.
        val thirdTabTitle = StringDecoder.decode(byteArrayOf(), 163)
        val firstAction = ThirdTabFirstAction(this)
        val secondAction = ThirdTabSecondAction(this)
        val thirdAction = ThirdTabThirdAction(this)
        val fourthAction = ThirdTabFourthAction(this)
        val fifthAction = ThirdTabFifthAction(this)
        val sixthAction = ThirdTabSixthAction(this)
        val thirdTabEntries = ArrayList<TabEntry>()
        thirdTabEntries.add(TabEntry(TextDecoder.decode(byteArrayOf(), 128), false, firstAction))
        thirdTabEntries.add(TabEntry(StringDecoder.decode(byteArrayOf(), 141), false, secondAction))
        thirdTabEntries.add(TabEntry(StringDecoder.decode(byteArrayOf(), 177), false, thirdAction))
        thirdTabEntries.add(TabEntry(StringDecoder.decode(byteArrayOf(), 76), false, fourthAction))
        thirdTabEntries.add(TabEntry(TextDecoder.decode(byteArrayOf(), 223), false, fifthAction))
        thirdTabEntries.add(TabEntry(StringDecoder.decode(byteArrayOf(), 109), false, sixthAction))
        tabs.add(tabFactory.createTab(thirdTabTitle, thirdTabEntries))

        // Pairs tab i with tabs[i], which relies on tabs having been added in the same order as
        // the pages.
        for (i in 0..<tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(tabs[i])
            }
        }

        // With three pages, a limit of 3 keeps every page created while the user swipes between
        // them.
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.setCurrentItem(0)

        binding.backView.setOnClickListener(BackClickListener(this))
        binding.cleanView.setOnClickListener(CleanClickListener(this))
    }

    // The clean button's listener reads the model and deletes a file under these names.
    fun modelOf(): CyleLorViewModel = getModel(this)

    fun deleteFrom(track: Track): Boolean = delete(track)

    /**
     * A non-null artwork URI is deleted through the content resolver and filePath is then ignored;
     * any exception from the provider makes this return false.
     */
    private fun delete(track: Track): Boolean {
        val uri = track.artwork
        if (uri != null) {
            var deleted = false
            try {
                DocumentsContract.deleteDocument(
                    ComponentHolder.baseAppComponent.context().contentResolver,
                    uri
                )
                deleted = true
            } catch (e: Exception) {
            }
            return deleted
        }
        return StorageHelper.delete(track.filePath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: DocumentCleanFragment): FragmentDocumentCleanBinding {
            return fragment.mBinding as FragmentDocumentCleanBinding
        }

        @JvmStatic
        fun getModel(fragment: DocumentCleanFragment): CyleLorViewModel {
            return fragment.mModel as CyleLorViewModel
        }

        @JvmStatic
        fun modelOf(fragment: DocumentCleanFragment): CyleLorViewModel = getModel(fragment)

    }
}

/*
 * Shows a list of Track items in a three-column grid, sorted on request, grouped by age and
 * optionally headed by full-width Listing rows, and lets the user select them or clear the
 * selection. newInstance packs an id list, a header flag and a mode string into the arguments, and
 * initData reads them back before it registers observers on the shared SelectionStore and on the
 * activity-scoped view model. Sort codes reach updateList, which reorders items, rebuilds
 * displayItems and gives it to the lazily built adapter. The span lookup in initView reads the
 * adapter's items, so a row is full-width only when its entry is a Listing.
 */
package app.meldedor.cleanup.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import codec.strings.StringDecoder
import app.common.reflect.calls.ReflectionHelper
import app.cleanup.adapter2.CleanupCategoryAdapter
import app.cleanup.adapter2.CleanupMediaAdapter
import app.net.model.Listing
import app.tab.state.SelectionStore
import app.meldedor.media.CyleLorViewModel
import app.meldedor.ui.*
import app.meldedor.common.R
import app.meldedor.common.databinding.CleanFragmentBinding
import app.core.recycler.BaseBindingFragment
import app.gallery.media.model.PageRecord
import app.home.menu.config.Track
import app.home.menu.config.Category
import app.list.adapter.JunkItemAdapter
import codec.strings.StringDecoder as StringCodec

/**
 * Binds CleanFragmentBinding to CyleLorViewModel, and its fields keep the list state between
 * updateList calls.
 */
class CleanupPageFragment : BaseBindingFragment<CleanFragmentBinding, CyleLorViewModel>() {
    /**
     * Replaced with a sorted copy on each updateList call; while it is null, updateList shows an
     * empty list.
     */
    var items: List<Track>? = null
    var itemIds: ArrayList<Int> = arrayListOf()
    var mode: String = StringDecoder.decode(byteArrayOf(), 234)
    private var showHeaders: Boolean = true
    var selectMode: Boolean = false
    private var selectedItems: ArrayList<PageRecord> = ArrayList()
    var displayItems: ArrayList<Any> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_media_clean
    }

    override fun initView() {
        val recyclerView = mBinding.recyclerView
        val layoutManager = GridLayoutManager(context, 3) // 设置为3列的GridLayoutManager
        // A Listing header takes all 3 spans and fills a whole row, and every other entry takes 1
        // span, so tracks sit three to a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.items[position] is Listing) 3 else 1 // 标头占3格，其余项占1格
            }
        }
        recyclerView.layoutManager = layoutManager

        // Works as a toggle: in select mode it clears the store's selection, otherwise it adds
        // every item in items to it.
        mBinding.actionButton.setOnClickListener {
            if (selectMode) {
                SelectionStore.getInstance().clearSelection()
            } else {
                SelectionStore.getInstance().addSelections(items!!, false)
            }
        }
    }

    override fun initData() {
        // The id list is required and its absence throws, while the header flag and the mode fall
        // back to defaults.
        itemIds = arguments?.getIntegerArrayList(StringCodec.decode(byteArrayOf(), 234))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 56))
        showHeaders = arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 1)) ?: true
        mode = arguments?.getString(
            StringDecoder.decode(byteArrayOf(), 226),
            StringCodec.decode(byteArrayOf(), 135)
        ) ?: StringCodec.decode(byteArrayOf(), 109)

        SelectionStore.getInstance().selectionLiveData.observe(viewLifecycleOwner, CleanTypeObserver<List<Track>>(this))

        mModel.sortType.observe(viewLifecycleOwner, SelectionObserver<Int>(this))
        mModel.categoryState.observe(viewLifecycleOwner, StatusObserver<Category>(this))
        // Setting the current category after the observer is registered passes that value to the
        // StatusObserver above.
        mModel.categoryState.value = mModel.category

        // Only two mode values set a custom empty text, and any other mode keeps the layout's own
        // text.
        when (mode) {
            StringCodec.decode(byteArrayOf(), 76) -> {
                mBinding.emptyText.text = StringDecoder.decode(byteArrayOf(), 10)
            }
            StringCodec.decode(byteArrayOf(), 187) -> {
                mBinding.emptyText.text = StringDecoder.decode(byteArrayOf(), 220)
            }
        }
    }

    override fun getViewModel(): CyleLorViewModel {
        // The activity owns this model, so fragments in the same activity share one
        // CyleLorViewModel instance.
        return ViewModelProvider(
            requireActivity(),
            CyleLorViewModel.Factory()
        ).get(CyleLorViewModel::class.java)
    }

    fun updateList(sortType: Int) {
        // The sort codes are 1, 2, 4 and 8, and any other value keeps the current order but still
        // rebuilds the list.
        when (sortType) {
            1 -> {
                items = items?.sortedWith(DescendingItemComparator<Track>())
            }
            2 -> {
                items = items?.sortedWith(MediaTimeComparator<Track>())
            }
            4 -> {
                items = items?.sortedWith(SizeComparator())
            }
            8 -> {
                items = items?.sortedWith(DescendingSizeComparator<Track>())
            }
        }
        val totalItems = items

        if (ReflectionHelper.invoke(byteArrayOf(), 152, mBinding.recyclerView) == null) {
            mBinding.recyclerView.adapter = adapter
        }
        // Calculate grouped items
        selectedItems.clear()
        // The age is now minus durationMs. An age of 10 days (864,000,000 ms) is over 604,800,000
        // and under 2,592,000,000, so it goes to group 2. groupBy keeps keys in first-seen order,
        // so groups follow the sorted list, not 1 to 4.
        val groupedItems = totalItems?.groupBy {
            val currentTime = System.currentTimeMillis()
            val timestamp = it.durationMs
            val age = currentTime - timestamp

            // 按时间分组：7天内、30天内、一年内、更早
            when {
                age < 604800000L -> 1
                age < 2592000000L -> 2
                age < 31536000000L -> 3
                else -> 4
            }
        }

        // Prepare grouped items with headers
        displayItems.clear()
        // Each group adds an optional header that holds its key and members, then the members, so
        // every header comes before its own items.
        groupedItems?.forEach { (category, items) ->
            if (showHeaders) {
                displayItems.add(Listing(true, category, items))
            }
            displayItems.addAll(items)
        }

        adapter.setData(displayItems)
        // The whole list was rebuilt, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }


    /**
     * Built on first use, it renders Listing rows with a toggle action bound to this fragment and
     * Track rows with ItemCheckAction.
     */
    private val adapterLazy: Lazy<JunkItemAdapter> = lazy {
        JunkItemAdapter().apply {
            register(Listing::class.java, CleanupCategoryAdapter(ToggleItemsAction(this@CleanupPageFragment)))
            register(Track::class.java, CleanupMediaAdapter(
                ItemCheckAction
            ))
        }
    }

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 118)
            StringCodec.decode(byteArrayOf(), 14)
            StringCodec.decode(byteArrayOf(), 233)
            StringDecoder.decode(byteArrayOf(), 255)
            StringDecoder.decode(byteArrayOf(), 222)
        }

        /**
         * initData reads these three values back, and it throws if the id list is missing.
         */
        fun newInstance(items: ArrayList<Int>, showHeaders: Boolean, mode: String ): CleanupPageFragment {
            val args = Bundle().apply {
                putIntegerArrayList(StringCodec.decode(byteArrayOf(), 254), items)
                putBoolean(StringCodec.decode(byteArrayOf(), 58), showHeaders)
                putString(StringCodec.decode(byteArrayOf(), 145), mode)
            }
            return CleanupPageFragment().apply {
                arguments = args
            }
        }
    }
    /**
     * Every access returns the same instance, so updateList and the span lookup work on one
     * adapter.
     */
    val adapter: JunkItemAdapter
        get() = adapterLazy.value
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

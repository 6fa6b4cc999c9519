/*
 * Shows a list of Track items in a RecyclerView, reordered or filtered by a sort-type value
 * observed from an activity-scoped CyleLorViewModel, with optional header rows per age group. The
 * documents list comes from the SelectionStore singleton's live data, and each emission replaces
 * it and sets inSelectionMode. refreshList rebuilds displayItems from documents and hands it to an
 * adapter that renders Listing and Track rows through separately registered delegates. newInstance
 * must supply the arguments that initData reads, and initData throws if the integer list is
 * absent.
 */
package app.meldedor.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.R
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.home.menu.config.Track
import app.storage.util.StorageHelper
import app.cleanup.adapter2.CleanupAdapter2
import app.cleanup.adapter2.CleanupCategoryAdapter
import app.net.model.Listing
import app.tab.state.SelectionStore as ToggleItemHandler
import app.meldedor.media.CyleLorViewModel
import app.cleanup.resource.databinding.CleanupFragmentDocumentSortCleanBinding
import app.list.adapter.JunkItemAdapter
import java.util.ArrayList

class DocumentSortFragment : BaseBindingFragment<CleanupFragmentDocumentSortCleanBinding, BaseViewModel>() {

    companion object {
        init {
            // Runs once when the companion object is initialized, so both calls happen before
            // newInstance or refreshList can run.
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 51)
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 240)
        }

        /**
         * initData reads the list back into selectedIds and the flag back into showHeaders.
         */
        fun newInstance(items: ArrayList<Int>, isSorted: Boolean): DocumentSortFragment {
            return DocumentSortFragment().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 62), items)
                    putBoolean(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 8), isSorted)
                }
            }
        }

        fun bindingOf(fragment: DocumentSortFragment): CleanupFragmentDocumentSortCleanBinding {
            return fragment.mBinding as CleanupFragmentDocumentSortCleanBinding
        }

        // Sorts or filters the documents by the given type flag and groups them by age
        fun refreshList(fragment: DocumentSortFragment, sortOrder: Int) {
            // Values are single bit flags: 0 keeps the current order, 1 to 8 sort, 16 to 512
            // filter on the album field, and any other value such as 3 yields null, leaving the
            // list empty.
            val sorted = when (sortOrder) {
                0 -> fragment.documents
                1 -> fragment.documents?.let { it.sortedWith(ReverseKeyComparator<Track>()) }
                2 -> fragment.documents?.let { it.sortedWith(ItemKeyComparator<Track>()) }
                4 -> fragment.documents?.let { it.sortedWith(DescendingDurationComparator<Track>()) }
                8 -> fragment.documents?.let { it.sortedWith(SortKeyComparator<Track>()) }
                16 -> fragment.documents?.filter { StorageHelper.isVideoFile(it.album) }
                32 -> fragment.documents?.filter { StorageHelper.isAudioFile(it.album) }
                64 -> fragment.documents?.filter { StorageHelper.isDocumentFile(it.album) }
                128 -> fragment.documents?.filter { StorageHelper.isApkFile(it.album) }
                256 -> fragment.documents?.filter { StorageHelper.isPhotoFile(it.album) }
                512 -> fragment.documents?.filter {
                    !StorageHelper.isVideoFile(it.album) &&
                            !StorageHelper.isAudioFile(it.album) &&
                            !StorageHelper.isDocumentFile(it.album) &&
                            !StorageHelper.isApkFile(it.album) &&
                            !StorageHelper.isDocumentFile(it.album) &&
                            !StorageHelper.isPhotoFile(it.album)
                }
                else -> null
            }
            // Cleared first so rows from the previous sort never remain; a null result leaves the
            // adapter with no rows.
            fragment.displayItems.clear()
            val groupedItems = sorted?.groupBy {
                // Example: an elapsed value of 864000000 ms (ten days) is not below 604800000 but
                // is below 2592000000, so the item lands in group 2.
                val elapsed = System.currentTimeMillis() - it.durationMs
                when {
                    elapsed < 604800000 -> 1 // 7 days
                    elapsed < 2592000000 -> 2 // 30 days
                    elapsed < 31536000000 -> 3 // 1 year
                    else -> 4
                }
            }

            // groupBy keeps groups in the order their first item appears, so headers are not
            // necessarily ordered 1 to 4.
            groupedItems?.forEach {
                val (group, items) = it
                if (fragment.showHeaders) {
                    // Each header row carries its group number and items and comes right before
                    // those items.
                    fragment.displayItems.add(Listing(true, group, items))
                }
                fragment.displayItems.addAll(items)
            }
            fragment.adapter.setData(fragment.displayItems)
            // A full refresh is used because the whole list is replaced.
            fragment.adapter.notifyDataSetChanged()
        }
    }

    var selectedIds = ArrayList<Int>()
    var documents: List<Track>? = null
    var displayItems = ArrayList<Any>()
    /**
     * Drives the select-all button: true means a click clears the selection instead of adding to
     * it.
     */
    var inSelectionMode = false
    private var showHeaders = true

    /**
     * Built on first access, so both delegates are registered before the RecyclerView uses it.
     */
    val adapter: JunkItemAdapter by lazy {
        JunkItemAdapter().apply {
            register(Listing::class.java, CleanupCategoryAdapter(MediaListUpdater(this@DocumentSortFragment)))
            register(Track::class.java, CleanupAdapter2(OpenFileAction(this@DocumentSortFragment)))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_sort_clean
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), CyleLorViewModel.Factory())
            .get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        // Throws when the fragment was not created with a list argument.
        selectedIds = arguments?.getIntegerArrayList(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 198))
            ?: throw NullPointerException(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 203))

        // Headers default to shown when there are no arguments.
        showHeaders = arguments?.getBoolean(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 20)) ?: true

        (mModel as CyleLorViewModel).sortType.observe(viewLifecycleOwner) { sortType ->
            refreshList(this, sortType)
        }

        (mModel as CyleLorViewModel).selectAllVisible.observe(viewLifecycleOwner) { isVisible ->
            bindingOf(this).btnSelectAll.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }

        // Replacing documents does not call refreshList, so new data appears only on the next
        // sortType emission.
        ToggleItemHandler.getInstance().selectionLiveData.observe(viewLifecycleOwner, {
            this@DocumentSortFragment.documents = it
            inSelectionMode = !it.isNullOrEmpty()
        })
        (mModel as CyleLorViewModel).selectAllVisible.value = (mModel as CyleLorViewModel).selectAllVisibleDefault
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        bindingOf(this).recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@DocumentSortFragment.adapter
        }
        // Toggles between clearing the selection and adding every current document to it, based on
        // the last selection emission.
        bindingOf(this).btnSelectAll.setOnClickListener {
            if (inSelectionMode) {
                ToggleItemHandler.getInstance().clearSelection()
            } else {
                ToggleItemHandler.getInstance()
                    .addSelections(documents!!, false)
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

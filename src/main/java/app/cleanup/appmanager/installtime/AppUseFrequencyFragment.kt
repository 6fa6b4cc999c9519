/*
 * Shows the selected scan items in a RecyclerView and re-sorts them by name when the shared view
 * model asks for it. The view model is fetched from the activity scope in onCreate, so other
 * fragments of that activity share it. onActivityCreated then subscribes to two of its live
 * values: each selected-items emission rebuilds the adapter over the new set, and each
 * selected-ids emission may trigger a sort. Sorting rewrites the contents of apps and then
 * notifies the current adapter.
 */
package app.cleanup.appmanager.installtime

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.R
import app.cleanup.pager.AppManagerAdapter
import app.cleanup.scan.model.ScanItem
import codec.strings.StringDecoder
import app.meldedor.viewmodel.ImageCleanViewModel
import codec.strings.StringDecoder as TextDecoder

class AppUseFrequencyFragment : Fragment() {

    lateinit var adapter: AppManagerAdapter
    lateinit var viewModel: ImageCleanViewModel
    /**
     * Built with this fragment and attached as an observer of the status text in onResume.
     */
    private val searchResultFilter = SearchResultFilter<Any>(this)

    var recyclerView: RecyclerView? = null
    var apps = mutableSetOf<ScanItem>()
    /**
     * adapter is lateinit, so calling this before the first selected-items emission assigns it
     * throws UninitializedPropertyAccessException.
     */
    fun initAdapter(apkList: MutableSet<ScanItem>) {
        Analytics.sendSimpleEvent(TextDecoder.decode(byteArrayOf(), 159))
        adapter.setApps(apkList)
        adapter.setListener(EmptyIntCallbackThird())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission swaps apps for the live value (asserted non-null) and builds a fresh
        // adapter over it instead of updating the old one.
        viewModel.selectedItemsLive.observe(viewLifecycleOwner, Observer { items ->
            apps = viewModel.selectedItemsLive.value!!
            recyclerView = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(apps, requireActivity(), false)
            // Stores the new adapter in the shared map under key 1, replacing any earlier one.
            viewModel.itemInfoById[1] = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter?.setListener(EmptyIntCallbackThird())
        })
        viewModel.selectedIdsLive.observe(viewLifecycleOwner, Observer { data ->

            if (viewModel.selectedIdsLive.value?.get(1) == true) {
                applyFilter(TextDecoder.decode(byteArrayOf(), 156))
            }
            if (viewModel.selectedIdsLive.value?.get(2) == true) {
                applyFilter(TextDecoder.decode(byteArrayOf(), 3))
            }

        })
    }

    // Re-sorts the shared app set in place so the adapter sees the new order
    private fun applyFilter(filterType: String) {
        // apps starts empty, so this return also avoids touching adapter before it is first
        // assigned.
        if (apps.isEmpty()) return
        when (filterType) {
            StringDecoder.decode(byteArrayOf(), 23) -> {
                var result: MutableList<ScanItem> = ArrayList()
                result = apps.sortedWith(ItemNameReverseComparator()) as MutableList<ScanItem>
                // Clearing and re-adding keeps the same set object; its iteration order follows
                // the sorted list only if the set keeps insertion order.
                apps.clear()
                apps.addAll(result)
                adapter.notifyDataSetChanged()
            }

            TextDecoder.decode(byteArrayOf(), 46) -> {
                var result: MutableList<ScanItem> = ArrayList()
                result = apps.sortedWith(ItemNameComparator<ScanItem>()) as MutableList<ScanItem>
                apps.clear()
                apps.addAll(result)
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.cleanup_item_app_manager_page_use_frequency,
        container,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.findViewById<EditText>(R.id.search)!!

        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!

        viewModel = ViewModelProvider(requireActivity()).get(
            ImageCleanViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // On later resumes LiveData ignores this call, because the same observer is already
        // attached with the same owner.
        viewModel.statusTextLive.observe(this, searchResultFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

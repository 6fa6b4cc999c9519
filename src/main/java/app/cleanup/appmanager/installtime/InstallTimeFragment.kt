/*
 * Shows the selected scan items in a list and keeps that list ordered and current. When the shared
 * view model publishes selected items, the fragment builds an adapter over that set and stores it
 * in the view model's item map under key 3. When selected ids change, entries 5 and 6 each trigger
 * sortAppsByKey with a key. A receiver registered in onStart and removed in onDestroy drops an
 * item from the set when a matching broadcast arrives, then refreshes both the local adapter and
 * the stored one.
 */
package app.cleanup.appmanager.installtime

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.suite.core.R
import app.cleanup.pager.AppManagerAdapter
import app.meldedor.viewmodel.ImageCleanViewModel
import app.cleanup.scan.model.ScanItem
import analytics.DebugLog
import codec.strings.StringDecoder
import app.receiver2.ActionBroadcastReceiver
import codec.strings.StringDecoder as DecoderStrings
import java.util.ArrayList
import java.util.LinkedHashSet

class InstallTimeFragment : Fragment() {
    /**
     * Created once in onStart and unregistered in onDestroy, so onDestroy expects onStart to have
     * run first, or the lateinit read throws.
     */
    private lateinit var packageReceiver: PackageChangeReceiver
    /**
     * Assigned only by the selected-items observer; updateAdapterList, sortAppsByKey and the
     * receiver read it, so they need that observer to have fired first.
     */
    private lateinit var adapter: AppManagerAdapter
    lateinit var viewModel: ImageCleanViewModel
    private var appRecyclerView: RecyclerView? = null
    /**
     * Starts as an insertion-ordered set but is replaced by the view model's set on each update;
     * the in-place sorts only take effect if that set also keeps insertion order.
     */
    private var appList: MutableSet<ScanItem> = LinkedHashSet()
    private val filterObserver = FilterObserver<Any>(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel =
            ViewModelProvider(requireActivity())[ImageCleanViewModel::class.java].also {
                this.viewModel = it
            }

        // Each emission replaces appList with the published set and builds a fresh adapter over
        // it, so an order set by an earlier sort is not carried over.
        viewModel.selectedItemsLive.observe(viewLifecycleOwner) {
            appList = viewModel.selectedItemsLive.value!!
            appRecyclerView = view?.findViewById(R.id.rv_appList)

            adapter = AppManagerAdapter(appList, requireActivity(), true)
            // The adapter is shared through the view model under key 3
            viewModel.itemInfoById[3] = adapter
            appRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
            appRecyclerView?.adapter = adapter

            adapter.setListener(EmptyPageListener())
        }

        // Entries 5 and 6 are checked independently; if both are true, both sorts run and the
        // second decides the final order. A null map or a missing entry counts as false.
        viewModel.selectedIdsLive.observe(viewLifecycleOwner) {
            if (viewModel.selectedIdsLive.value?.get(5) == true) {
                sortAppsByKey(this, DecoderStrings.decode(byteArrayOf(), 90))
            }
            if (viewModel.selectedIdsLive.value?.get(6) == true) {
                sortAppsByKey(this, DecoderStrings.decode(byteArrayOf(), 62))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Uses the fragment itself as lifecycle owner, so the observer stays attached until the
        // fragment is destroyed.
        viewModel.statusTextLive.observe(this, filterObserver)
    }

    override fun onStart() {
        super.onStart()
        // registered once, until onDestroy
        if (::packageReceiver.isInitialized) return
        packageReceiver = PackageChangeReceiver()
        val intentFilter = IntentFilter()
        // With both actions and a data scheme in the filter, only broadcasts whose intent data
        // uses that scheme reach the receiver.
        intentFilter.addAction(DecoderStrings.decode(byteArrayOf(), 180))
        intentFilter.addAction(DecoderStrings.decode(byteArrayOf(), 114))
        intentFilter.addDataScheme(DecoderStrings.decode(byteArrayOf(), 8))
        requireContext().registerReceiver(packageReceiver, intentFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PackageChangeReceiver : ActionBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            if (intent != null) {
                intent.action?.let {
                    // Only this one action changes the list; a broadcast with any other action, or
                    // with no action, leaves it untouched.
                    if (it == StringDecoder.decode(byteArrayOf(), 164)) {
                        val packageName = intent.dataString
                        // Drop the entry whose data string matches the broadcast one
                        appList.removeIf { appInfoItem -> DecoderStrings.decode(byteArrayOf(), 216) + appInfoItem.packageName == packageName }
                        adapter.setApps(appList)
                        // This is the adapter the selected-items observer stored under key 3, so
                        // both the local reference and the shared one are refreshed.
                        val adapterInstalledLong = viewModel.itemInfoById[3]
                        adapterInstalledLong?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun updateAdapterList(fragment: InstallTimeFragment, appInfoList: MutableSet<ScanItem>) {
            DebugLog.log(DecoderStrings.decode(byteArrayOf(), 159))
            // Passes the caller's set to the adapter without storing it in appList, so later
            // removals and sorts still work on appList.
            fragment.adapter.setApps(appInfoList)
            fragment.adapter.setListener(EmptyPageListener())
        }

        // Sorts the given set in place
        @JvmStatic
        fun sortSet(fragment: InstallTimeFragment, set: MutableSet<ScanItem>, it: String) {
            // An empty set returns at once, and a key matching neither branch leaves the set
            // unchanged. Example: labels B, A, C become C, B, A under the first key and A, B, C
            // under the second.
            if (set.isNotEmpty()) {
                when (it) {
                    DecoderStrings.decode(byteArrayOf(), 103) -> {
                        var sorted: MutableList<ScanItem> = ArrayList()
                        sorted = set.sortedByDescending { appInfoItem -> appInfoItem.label } as MutableList<ScanItem>
                        // Clearing and then re-adding the items is what reorders the set. The new
                        // order holds only if the set keeps insertion order.
                        set.clear()
                        set.addAll(sorted)
                    }
                    StringDecoder.decode(byteArrayOf(), 1) -> {
                        var sorted: MutableList<ScanItem> = ArrayList()
                        sorted = set.sortedBy { appInfoItem -> appInfoItem.label } as MutableList<ScanItem>
                        set.clear()
                        set.addAll(sorted)
                    }
                }
            }
        }

        // Sorts the fragment's list in place and hands it to the adapter
        @JvmStatic
        fun sortAppsByKey(f: InstallTimeFragment, value: String) {
            // Example: install times 300, 100, 200 become 300, 200, 100 under the first key and
            // 100, 200, 300 under the second. Either way, the adapter then receives the reordered
            // appList.
            if (f.appList.isNotEmpty()) {
                when (value) {
                    DecoderStrings.decode(byteArrayOf(), 89) -> {
                        var sorted: MutableList<ScanItem> = ArrayList()
                        sorted = f.appList.sortedByDescending { appInfoItem -> appInfoItem.firstInstallTime } as MutableList<ScanItem>
                        f.appList.clear()
                        f.appList.addAll(sorted)
                        f.adapter.setApps(f.appList)
                    }
                    DecoderStrings.decode(byteArrayOf(), 46) -> {
                        var sorted: MutableList<ScanItem> = ArrayList()
                        sorted = f.appList.sortedBy { appInfoItem -> appInfoItem.firstInstallTime } as MutableList<ScanItem>
                        f.appList.clear()
                        f.appList.addAll(sorted)
                        f.adapter.setApps(f.appList)
                    }
                }
            }
        }
    }
}

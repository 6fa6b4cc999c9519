/*
 * Loads the installed non-system apps on a background thread, filters them, and shows them in a
 * list with their count and total size. The scan result goes to the shared ImageCleanViewModel's
 * selectedItemsLive, whose observer rebuilds AppManagerAdapter and fills TextViews taken from the
 * host activity. A second observer reorders the same set whenever the flags in selectedIdsLive
 * change. A broadcast receiver reloads the list, or removes one entry, when matching package
 * intents arrive. onCreate must find the activity views before onActivityCreated starts the load,
 * and the receiver stays registered from onStart until onDestroy.
 */
package app.cleanup.appmanager.installtime

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.Analytics as EventStats
import app.base.util.AppUtils
import app.cleanup.R
import app.cleanup.pager.AppManagerAdapter
import app.cleanup.scan.model.AppScanner
import app.meldedor.viewmodel.ImageCleanViewModel
import app.receiver2.ActionBroadcastReceiver
import app.cleanup.scan.model.ScanItem
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class AppListFragment : Fragment () {
    companion object{
        const val maxAmount = 0
    }
    /**
     * Set after the first load in onActivityCreated so that onResume does not start a second scan.
     */
    private var dataLoaded = false
    private var appList: RecyclerView? = null
    private lateinit var appCount: TextView
    private lateinit var adapter: AppManagerAdapter
    private var loadingDialog: AppManagerLoadingDialog? = null
    lateinit var viewModel: ImageCleanViewModel
    private lateinit var receiver: UninstallReceiver
    private lateinit var sizeText: TextView
    private lateinit var searchInput: EditText
    /**
     * After the first selectedItemsLive change this points at the view model's own set, so the
     * clear and addAll calls below change the shared set in place.
     */
    private var selectedApps:MutableSet<ScanItem> = mutableSetOf()
    /**
     * Passed to statusTextLive.observe in onResume.
     */
    private val suggestionFilter = SuggestionFilter<Any>(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ImageCleanViewModel::class.java)
        viewModel.selectedItemsLive.observe(viewLifecycleOwner) {
            // A Kotlin cast does not copy, so the fragment and the view model share one set; a
            // null value throws here.
            selectedApps = (viewModel.selectedItemsLive.value as MutableSet<ScanItem>?)!!
            appList = view?.findViewById(R.id.rv_appList)
            adapter =
                AppManagerAdapter(selectedApps, requireActivity(),true)
            appCount.text = selectedApps.size.toString()
            sizeText.text = Formatter.formatShortFileSize(app.ui.base.util.getAppContext(), adapter.totalSize.toLong())
            // Kept under key 2 so that UninstallReceiver can refresh this adapter through the view
            // model.
            viewModel.itemInfoById[2] = adapter
            appList?.setLayoutManager( LinearLayoutManager(requireContext()) )
            appList?.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            adapter.setListener(EmptyIntCallbackSecond())
            // Clears the id flags, then sets entry 3; the selectedIdsLive observer reads index 3
            // to choose its first sort.
            if(selectedApps.isNotEmpty()){
                viewModel.selectedIdsLive.value?.clear()
                viewModel.setItemChecked(3, true)

            }
        }
        viewModel.selectedIdsLive.observe(viewLifecycleOwner) {
            // Sorts in place by clearing and re-adding the items; the insertion-ordered set keeps
            // the new order, e.g. usage times 30, 10, 20 come back as 10, 20, 30. An order string
            // that matches neither key leaves the set as it is.
            fun sortSelected(order:String) {
                if (selectedApps.isNotEmpty()) {
                    when (order) {
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 29)  -> {
                            val sortedList = selectedApps.sortedBy { it.usageTime } as MutableList<ScanItem>
                            selectedApps.clear()
                            selectedApps.addAll(sortedList)
                            adapter.setApps(selectedApps)
                        }
                        ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 44) -> {
                            val sortedList = selectedApps.sortedBy { it.label } as MutableList<ScanItem>
                            selectedApps.clear()
                            selectedApps.addAll(sortedList)
                            adapter.setApps(selectedApps)
                        }
                    }
                }
            }
            // If flags 3 and 4 are both true, both sorts run and the second order is the one that
            // stays.
            if(viewModel.selectedIdsLive.value?.get(3)==true) {
                sortSelected(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(
                    byteArrayOf(),249)
                )
            }
            if(viewModel.selectedIdsLive.value?.get(4)==true){
                sortSelected(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                        byteArrayOf(),77))
            }
        }

        // FlagObserver's onChanged body is empty.
        viewModel.isCleaningLive.observe(viewLifecycleOwner,FlagObserver)
        loadApps()
        // Set right after loadApps() subscribes, not when the scan finishes.
        dataLoaded = true
    }

    /**
     * Logs an event, then hands the given set to the adapter and swaps in an EmptyIntCallback
     * listener.
     */
    fun bindAppList(apps: MutableSet<ScanItem>) {
        Analytics.sendSimpleEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 159))
        adapter.setApps(apps)
        adapter.setListener(EmptyIntCallback())
    }
    /**
     * Uses the same clear-and-re-add pattern, ordering by packageName or by label; an empty set or
     * an order key that matches neither branch changes nothing.
     */
    fun sortApps(apps: MutableSet<ScanItem>, order: String) {
        if (apps.isNotEmpty()) {
            when (order) {
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 43)  -> {
                    val sortedList = apps.sortedBy { it.packageName } as MutableList<ScanItem>
                    apps.clear()
                    apps.addAll(sortedList)
                }
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 5) -> {
                    val sortedList = apps.sortedBy { it.label } as MutableList<ScanItem>
                    apps.clear()
                    apps.addAll(sortedList)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These views come from the host activity's layout, so that layout must already exist; a
        // missing id or an unattached fragment throws through !!.
        searchInput = activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        appCount = activity?.findViewById<TextView>(R.id.soft_number)!!
        sizeText = activity?.findViewById<TextView>(R.id.occupy)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onDestroy() {
        // Assumes onStart has registered the receiver.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    fun loadApps() {
        EventStats.sendEvent(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(),8),o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(),169))
        // Emits one list and then completes. The scan runs on an IO thread, and the results are
        // delivered on the main thread.
        Observable.create<List<ScanItem>> { emitter ->
            run{
            AppScanner.scan(requireContext())
            val context = requireContext()
            val appMap = AppScanner.appMap
            // If the first scan leaves appMap empty, the scan runs a second time.
            if (appMap.isEmpty()){
                AppScanner.scan(context)
            }
            var list = ArrayList<ScanItem>()
            val userApps = LinkedHashMap<String, ScanItem>()
            for (entry in appMap){
                // Keeps only non-system apps and follows appMap's iteration order; for example,
                // five scanned apps with two system apps give a list of three.
                if (!entry.value.isSystemApp ){
                    userApps.put(entry.key,entry.value)
                }
            }
            list.addAll(userApps.values)
            emitter.onNext(list)
            emitter.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The dialog is created once and reused on later reloads, for example those
                // started by the receiver.
                if (loadingDialog == null) {
                    loadingDialog = AppManagerLoadingDialog(requireContext())
                }
                loadingDialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    loadingIcon.clearAnimation()
                    loadingIcon.startAnimation(rotateAnimation)
                    show()
                }
            }
            .doFinally {
                // doFinally sits before observeOn, so it may run on the IO thread; dismissing is
                // therefore posted to the UI thread.
                activity?.runOnUiThread {
                    loadingDialog?.dismiss()
                }
            }
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { apps ->
                    selectedApps.clear()
                    // Replaces the contents of the shared set with the full user-app list before
                    // it is filtered on completion.
                    selectedApps.addAll(apps)
                },
                ErrorConsumer,
                {
                    val userApps = LinkedHashSet<ScanItem>()
                    for (app in selectedApps) {
                        // Drops this app's own package and any app whose cacheSize is 0; of three
                        // user apps, one being this app and one with no cache, only one is kept.
                        if (app.packageName != AppUtils.getPackageName() &&  app.cacheSize != 0L ) {
                            userApps.add(app)
                        }
                    }
                    // Publishing a new set fires the selectedItemsLive observer, which rebuilds
                    // the adapter and the totals.
                    viewModel.selectedItemsLive.value = userApps
                })

    }

    override fun onStart() {
        super.onStart()
        // registered once, until onDestroy
        if (::receiver.isInitialized) return
        // The filter takes intents with either of two actions, provided they also carry the given
        // data scheme.
        receiver = UninstallReceiver()
        val filter = IntentFilter()
        filter.addAction(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                byteArrayOf(),15))
        filter.addAction(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(
                byteArrayOf(),134))
        filter.addDataScheme(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                byteArrayOf(),93))
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onResume() {
        super.onResume()
        // LiveData does nothing when the same observer is added again with the same owner, so
        // repeated resumes add no duplicate observers.
        viewModel.statusTextLive.observe(this
            ,suggestionFilter)
        if (!dataLoaded) {
            loadApps()
        }
        // While cleaning is flagged, the search field is emptied on each resume.
        if (viewModel.isCleaningLive.value==true) {
            searchInput.setText("")
        }
    }

     inner class UninstallReceiver : ActionBroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // The first action reloads the whole list, which shows the loading dialog again.
            if (intent?.action == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                    byteArrayOf(),116)) {
                val packageName = intent?.dataString
                loadApps()
            }
            // The second action deselects only the first matching app and updates the selected
            // size, then removes every entry whose prefixed package name equals the intent's data
            // string.
            if (intent?.action == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                    byteArrayOf(),71)) {
                val packageName  = intent?.dataString
                for (cm in selectedApps) {
                    if (ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(
                            byteArrayOf(),36) + cm.packageName == packageName){
                        viewModel.pathSelection.set(cm.packageName, false)
                        adapter.updateSelectedSize()
                        break;
                    }
                }
                selectedApps.removeIf { o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(
                        byteArrayOf(),71) + it.packageName == packageName }
                adapter.setApps(selectedApps)
                viewModel.itemInfoById.get(2)?.notifyDataSetChanged()

                // With four apps and one removed, the count shows "3" and the size is recomputed
                // from the adapter.
                appCount.text = (selectedApps.size).toString()
                sizeText.text = Formatter.formatShortFileSize(app.ui.base.util.getAppContext(),adapter.totalSize.toLong())
            }
        }
    }
}

object FlagObserver : Observer<Boolean> {
    @Override
    override fun onChanged(t: Boolean) {}
}

/**
 * Receives errors from the loadApps stream; its body is empty, so an error only ends the stream,
 * and doFinally still dismisses the dialog.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {

    }
}

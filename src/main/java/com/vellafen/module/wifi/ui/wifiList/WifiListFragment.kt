/*
 * Shows the Wi-Fi list screen: connection and scan updates from NetworkStateManager merge into one
 * MediatorLiveData trigger, which pushes the manager's current scan results into the
 * activity-scoped WifiScanner, whose scanResults feed a multi-type adapter of network and status
 * rows. Row taps open dialogs or settings, request permission or enable Wi-Fi, pull-to-refresh
 * starts a scan and reloads the banner, and each resume restarts the manager's listening.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.adapter.JunkItemAdapter
import app.module.base.res.Resources2
import app.core.ui.list.listener.ItemClickListener
import app.core.recycler.BaseBindingFragment
import app.module.base.util.SettingsUtil
import app.device.util.ScopeLauncher as ViewModelLauncher
import app.device.util.WifiUtil
import app.network.receiver.NetworkStateManager
import app.network.receiver.WifiInfo
import app.module.wifi.main.R
import app.ui.dialog.DialogLauncher
import app.module.wifi.main.databinding.FragmentWifiListBinding
import app.system.Logger as WifiLogger
import app.wifi.adapter.WifiInfoAdapter
import app.wifi.adapter.WifiStateBinder
import app.wifi.dialog.WifiInfoDialog
import app.wifi.connecting.ConnectingDialogFragment
import app.wifi.scan.ui.WifiScanner
import app.wifi.scan.ui.WifiViewModelFactory
import app.cache.probe.EventTracker
import codec.strings.StringDecoder as TextDecoder
import codec.strings.StringDecoder as TextOutline
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import common.ui.dialog.result.observeDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import codec.strings.StringDecoder as StringCodec

@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : BaseBindingFragment<Any, Any>() {

    /*
        property
     */
    private val listModel: WifiScanner
        get() = mModel as WifiScanner

    private val listAdapter
        get() = adapter

    /**
     * Casts the base class's binding on each access, so it throws ClassCastException if the
     * layout's binding is not FragmentWifiListBinding.
     */
    internal val listBinding: FragmentWifiListBinding
        get() = mBinding as FragmentWifiListBinding
    /*
        property 结束
     */


    /*
            datamember
         */
    /**
     * wifi列表的数据信息
     */
    internal val adapter: JunkItemAdapter by lazy {
        // Picks a row binder by each item's runtime class, so one list can mix WifiInfo network
        // rows and WifiState status rows.
        JunkItemAdapter().apply {

            register(WifiInfo::class, WifiInfoAdapter().apply {
                // The lazy block runs on first access after construction, so
                // wifiItemClickListener, declared further down, is already assigned here.
                listener = wifiItemClickListener
            })

            register(WifiState::class, WifiStateBinder().apply {
                listener = stateClickListener
            })

        }
    }

    /**
     * Holds the latest setData coroutine so a newer scan result can cancel one still in progress.
     */
    private var loadJob: Job? = null

    internal var lastUpdateTime = 0L
    /*
        datamember 结束
     */

    companion object {


        init {
            StringCodec.decode(byteArrayOf(), 1)
        }
    }


    override fun getLayoutId(): Int = R.layout.wifi_fragment_wifi_list


    /**
     * Scoped to requireActivity(), so the same WifiScanner outlives this fragment's view and is
     * shared within the activity.
     */
    override fun getViewModel(): WifiScanner =
        ViewModelProvider(
            requireActivity(),
            WifiViewModelFactory()
        )[WifiScanner::class.java]

    override fun initData() {
        val activity = requireActivity()
        // 还原混淆的字符串参数
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (67 xor bytes[0].toInt()).toByte()
        val code = String(bytes, Charsets.UTF_8)
        listModel.showBanner(
            activity,
            code,
            listBinding.frameLayout
        )
    }

    override fun initObserver() {
        super.initObserver()
        // Emits true when either source changes, a new ConnectInfo via ConnectObserver or a new
        // scan list; the observer then reads the manager's current values, not the emitted one.
        val killThread = MediatorLiveData<Boolean>()
        NetworkStateManager.instance.apply {
            killThread.addSource(connectInfo, ConnectObserver<ConnectInfo>(killThread))
            // A scan arriving also clears scanRunning, which stops the swipe-refresh spinner
            // through the observer further down.
            killThread.addSource(scanResults) {
                listModel.scanRunning.value = false
                killThread.value = true
            }
            // Observing the mediator is what activates it: MediatorLiveData only listens to its
            // sources while it has an active observer, so events are handled only while the view
            // is started.
            killThread.observe(viewLifecycleOwner) { canceled ->
                if (canceled == true) {
                    NetworkStateManager.instance.let { networkStateManager ->
                        val connectionInfo = networkStateManager.connectInfo.value
                        // Read at delivery time, so a connection event also republishes the latest
                        // scan list; it is null if the manager has no scan value yet.
                        val scanResultsList = networkStateManager.scanResults.value
                        WifiLogger.log(
                            TextDecoder.decode(byteArrayOf(), 254),
                            TextDecoder.decode(byteArrayOf(), 17)
                        )
                        ViewModelLauncher.launch(listModel) {
                            listModel.postScanResults(scanResultsList)
                        }
                    }
                }
            }
            listModel.scanResults.observe(viewLifecycleOwner) {
                // Cancelling first keeps an older, slower setData from finishing after a newer
                // one; the job runs in the fragment's lifecycleScope.
                loadJob?.cancel()
                loadJob = lifecycleScope.launch {
                    listAdapter.setData(it)
                }
            }
            // Any scanRunning change, true or false, ends the refresh spinner.
            listModel.scanRunning.observe(viewLifecycleOwner) {
                listBinding.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun initView() {
        // The light-status-bar flag needs API 23; the fullscreen-layout flag lets content draw
        // under the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            requireActivity().window?.let {
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        //适配顶部
        listBinding.titleBar.root.setBackgroundResource(R.color.white)
        listBinding.titleBar.toolbar.apply {
            title = TextDecoder.decode(byteArrayOf(), 8)
            setTitleTextColor(
                ResourcesCompat.getColor(
                    Resources2.resources(),
                    R.color.OpenColorTextBlack,
                    null
                )
            )
            navigationIcon =
                Resources2.resources().getDrawable(R.drawable.wifi_icon_back_black, null)

            // Back does not pop here; it sets finishEvent so whatever observes it can close the
            // screen.
            setNavigationOnClickListener {
                listModel.finishEvent.value = true
            }
        }

        listBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        listBinding.swipeRefresh.setColorSchemeResources(R.color.WifiColorGreen)
        // Starts a scan; the spinner stays until the next scan result sets scanRunning to false,
        // and the banner is then reloaded as in initData.
        listBinding.swipeRefresh.setOnRefreshListener {
            listModel.startScan()
            val activity = requireActivity()
            // 还原混淆的字符串参数
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (67 xor bytes[0].toInt()).toByte()
            val code = String(bytes, Charsets.UTF_8)
            listModel.showBanner(
                activity,
                code,
                listBinding.frameLayout
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the manager is listening and refreshed each
        // time the screen comes back.
        NetworkStateManager.instance.apply {
            startListening()
            refresh()
        }
    }

    private val wifiItemClickListener = object : ItemClickListener<WifiInfo> {
        override fun onItemClick(view: View, position: Int, wifi: WifiInfo) {
            // The row's more icon opens the details dialog on parentFragmentManager; any other tap
            // on the row is routed by the network's hidden and secured flags.
            if (view.id == R.id.item_wifi_info_more_iv) {
                val tag = StringCodec.decode(byteArrayOf(), 9)
                val builder = StringBuilder()
                TextOutline.appendDecoded(byteArrayOf(), 229, builder, position)
                WifiLogger.log(
                    tag,
                    builder.append(StringCodec.decode(byteArrayOf(), 150)).append(wifi).toString()
                )
                WifiInfoDialog.newInstance(wifi)
                    .show(parentFragmentManager, StringCodec.decode(byteArrayOf(), 215))
            } else {
                val tag = StringCodec.decode(byteArrayOf(), 200)
                val builder = StringBuilder()
                TextOutline.appendDecoded(byteArrayOf(), 170, builder, position)
                WifiLogger.log(
                    tag,
                    builder.append(TextDecoder.decode(byteArrayOf(), 102)).append(wifi).toString()
                )
                val activity = requireActivity()
                EventTracker.track(
                    if (wifi.hidden) TextDecoder.decode(byteArrayOf(), 177)
                    else StringCodec.decode(byteArrayOf(), 1)
                )

                // Hidden networks open the details dialog for a result on the activity's fragment
                // manager, with an empty dismiss handler.
                if (wifi.hidden) {
                    val first = TextDecoder.decode(byteArrayOf(), 127)
                    val second = StringCodec.decode(byteArrayOf(), 7)
                    WifiLogger.logger.log("$first $second")
                    WifiInfoDialog.newInstance(wifi)
                        .showForResult(activity.supportFragmentManager, StringCodec.decode(byteArrayOf(), 183))
                        .observeDialog(onDismiss = {})
                } else if (wifi.secured || wifi.securityType == 1) {
                    // Reached when secured is true or securityType equals 1, so a network with
                    // secured false but securityType 1 still gets the connecting dialog, here with
                    // an empty second argument.
                    WifiLogger.log(
                        TextDecoder.decode(byteArrayOf(), 235),
                        StringCodec.decode(byteArrayOf(), 239)
                    )
                    val dialog = ConnectingDialogFragment.newInstance(wifi, "")
                    dialog.showForResult(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 61))
                        .observeDialog(onDismiss = {})

                } else {
                    WifiLogger.log(
                        TextDecoder.decode(byteArrayOf(), 138),
                        StringCodec.decode(byteArrayOf(), 2)
                    )
                    // Networks neither hidden nor matched by the secured check go to
                    // DialogLauncher with the activity.
                    DialogLauncher.show(activity, wifi)
                }
            }
        }
    }

    /**
     * 点击事件的回调
     */
    private val stateClickListener = object : ItemClickListener<WifiState> {
        override fun onItemClick(view: View, position: Int, type: WifiState) {
            WifiLogger.log(
                TextDecoder.decode(byteArrayOf(), 73),
                TextDecoder.decode(byteArrayOf(), 158) + type
            )
            // Branches on the enum's position rather than its constant, so reordering WifiState
            // changes behaviour: ordinal 5 opens settings, 6 requests scan permission, and 3, 7
            // and every other value enable Wi-Fi.
            when (type.ordinal) {
                3 -> {
                    WifiUtil.setWifiEnabled2(true)
                }
                5 -> {
                    SettingsUtil.openSettings()
                }
                6 -> {
                    listModel.requestScanPermission(requireActivity())
                }
                7 -> {
                    WifiUtil.setWifiEnabled2(true)
                }
                else -> {
                    WifiUtil.setWifiEnabled2(true)
                }
            }

        }
    }

}

/*
 * Dialog that connects to one Wi-Fi network and shows its steps as a list. newInstance puts the
 * network info and SSID into the process-wide argument store, and the binding step reads entries
 * back from that store. Once the activity exists, the fragment either starts the connection with a
 * timeout or, without network info, shows a toast and closes. Steps, progress and network-state
 * events from the view model and the network monitor feed the list adapter. The dialog closes
 * itself when the status equals the connected ordinal.
 */
package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.wifi.adapter.ConnectingListAdapter as BaseRecyclerAdapter
import app.model.descriptor.FieldHolder
import app.network.receiver.NetworkStateManager as NetworkMonitor
import app.network.receiver.WifiInfo
import app.ui.toast.ToastUtil
import app.wifi.databinding.WifiDialogConnectingBinding
import app.wifi.scan.ui.WifiScanner
import app.wifi.scan.ui.WifiViewModelFactory
import codec.strings.StringDecoder
import lib.base.livedata.observeEvent
import app.common.data.store.memory.holder.ContentHolder as ArgumentStore
import Api.base.dialog.BaseDialogFragment
import codec.strings.StringDecoder as StringCipher
import io.reactivex.rxjava3.core.Observable

/**
 * WiFi连接对话框
 */
class ConnectingDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to the activity, so other screens of that activity share it; viewModel below belongs
     * to this dialog alone.
     */
    val sharedViewModel: WifiScanner by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanner::class.java)
    }
    val viewModel: ConnectingViewModel by lazy {
        ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java)
    }
    /**
     * The connecting list adapter, imported under a base-adapter name and created on first use.
     */
    val networkModel: BaseRecyclerAdapter by lazy {
        ReportStateInitializer.invoke()
    }
    lateinit var binding: WifiDialogConnectingBinding
    val stateHolder: FieldHolder = FieldHolder()
    private var ssid = ""

    override fun onCreateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // 连接参数由 newInstance 存入全局参数存储
        stateHolder.field.set(ArgumentStore.obtain().get(StringDecoder.decode(byteArrayOf(), 142)) as? WifiInfo)
        // A missing or non-string entry gives an empty SSID.
        ssid = ArgumentStore.obtain().get(StringDecoder.decode(byteArrayOf(), 219)) as? String ?: ""
        binding = WifiDialogConnectingBinding.inflate(
            inflater,
            container,
            false
        )
        binding.stateHolder = stateHolder
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A touch outside the dialog does not close it while it connects.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = stateHolder.field.get()
        if (config == null) {
            ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 182))
            dismissAllowingStateLoss()
        } else {
            // Reached only with network info present; the timeout that follows runs for 30000 ms,
            // that is 30 seconds.
            viewModel.connect(this, config, ssid)
            viewModel.startTimeout(this, 30000L)
        }
        // These observers are registered even when the dialog is already closing above.
        viewModel.items.observe(this) {
            networkModel.buildItems(it)
        }
        viewModel.statusLiveData.observe(this) {
            when (it) {
                ConnectingStatus.SUCCESS -> dismissAllowingStateLoss()
            }
        }
        viewModel.progressLiveData.observe(this) {
            // The adapter redraws every row; it does not read the progress value itself.
            networkModel.refreshItem(it)
        }
        NetworkMonitor.getInstance().stateLiveData.observeEvent(this) {
            // Each network-state event replaces the whole list with a single row holding that
            // status.
            networkModel.buildItems(Messenger.getSnapshotList(message = it))
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = networkModel
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> = load(manager, tag)

    // the state the dialog closes with: its callers read it as a NetworkState ordinal
    fun updateState(state: Int) = setResultCode(state)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 74)
        }

        /**
         * 初始化一个新的WiFi连接对话框
         * @param config [WifiInfo] 要连接的WiFi信息
         * @param ssid [String] WiFi的SSID
         */
        fun newInstance(config: WifiInfo, ssid: String): ConnectingDialogFragment {
            val store = ArgumentStore.obtain()
            store.put(StringCipher.decrypt(byteArrayOf(), 100), config)
            store.put(StringCipher.decrypt(byteArrayOf(), 47), ssid)
            return ConnectingDialogFragment()
        }
    }
}

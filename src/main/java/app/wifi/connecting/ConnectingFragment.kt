package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.recycler.BaseRecyclerAdapter
import app.model.descriptor.FieldHolder
import app.network.receiver.NetworkMonitor
import app.network.receiver.WifiInfo
import app.ui.toast.ToastUtil
import app.wifi.databinding.WifiDialogConnectingBinding
import app.wifi.scan.ui.WifiScanner
import app.wifi.scan.ui.WifiViewModelFactory
import codec.strings.StringDecoder
import lib.base.livedata.observeEvent
import lib.base.store.ArgumentStore
import Api.base.dialog.BaseDialogFragment
import codec.strings.StringDecoder as StringCipher

/**
 * WiFi连接对话框
 */
class ConnectingFragment : BaseDialogFragment() {
    private val sharedViewModel: WifiScanner by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiScanner::class.java)
    }
    private val viewModel: ConnectingViewModel by lazy {
        ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java)
    }
    private val networkModel: BaseRecyclerAdapter by lazy {
        ReportStateInitializer.invoke()
    }
    private lateinit var binding: WifiDialogConnectingBinding
    private val stateHolder: FieldHolder<WifiInfo> = FieldHolder()
    private var ssid = ""

    override fun onCreateDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // 连接参数由 newInstance 存入全局参数存储
        stateHolder.field.set(ArgumentStore.instance.get(StringDecoder.decode(byteArrayOf(), 142)) as? WifiInfo)
        ssid = ArgumentStore.instance.get(StringDecoder.decode(byteArrayOf(), 219)) as? String ?: ""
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
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val config = stateHolder.field.get()
        if (config == null) {
            ToastUtil.show(StringDecoder.decode(byteArrayOf(), 182))
            dismissAllowingStateLoss()
        } else {
            viewModel.connect(this, config, ssid)
            viewModel.startTimeout(this, 30000L)
        }
        viewModel.items.observe(this) {
            networkModel.buildItems(it)
        }
        viewModel.statusLiveData.observe(this) {
            when (it) {
                ConnectingStatus.SUCCESS -> dismissAllowingStateLoss()
            }
        }
        viewModel.progressLiveData.observe(this) {
            networkModel.refreshItem(it)
        }
        NetworkMonitor.getInstance().stateLiveData.observeEvent(this) {
            networkModel.buildItems(Messenger.getSnapshotList(message = it))
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 74)
        }

        /**
         * 初始化一个新的WiFi连接对话框
         * @param config [WifiInfo] 要连接的WiFi信息
         * @param ssid [String] WiFi的SSID
         */
        fun newInstance(config: WifiInfo, ssid: String): ConnectingFragment {
            val store = ArgumentStore.instance
            store.put(StringCipher.decrypt(byteArrayOf(), 100), config)
            store.put(StringCipher.decrypt(byteArrayOf(), 47), ssid)
            return ConnectingFragment()
        }
    }
}

/*
 * Shows a network-check screen whose list of found devices and connection details come from a
 * NetworkCheckViewModel shared across the activity, while a JunkViewModel drives the title and the
 * animations. playAnimation waits for connection info. With data, it writes the SSID line, starts
 * the start animation and launches scanWifiDevice. Without data, it shows the message and reports
 * false. Each sceneList update refreshes the count text and the list. The callback kept by the
 * scan block is later fired by notifyVisibilityChanged.
 */
package app.networkcheck.model

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.ui.toast.ToastUtil
import app.device.util.createColoredText
import app.device.util.ScopeLauncher
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import com.lsyandroiddc.cqgctsalloy.uu.R
import app.tools.databinding.NetworkCheckBindingBase
import app.model.ParcelablePair
import app.scenes.items.WifiDeviceAdapter
import app.core.recycler.BaseViewModel
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory

class NetworkCheckFragment : LottieFragment() {
    /**
     * Casts mBinding on every access through getBinding, so it fails if the base binding is absent
     * or of another type.
     */
    private val binding get() = getBinding(this)
    /**
     * Stays null until the scan block assigns it, and while null, visibility changes report
     * nothing.
     */
    var resultCallback: Callback2<Boolean>? = null
    /**
     * Scoped to the activity, so every fragment of that activity observes the same LiveData.
     */
    val networkCheckViewModel by lazy {
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
    }
    /**
     * Only ParcelablePair items have a registered binder, so sceneList is expected to hold those.
     */
    val adapter by lazy { MultiTypeAdapter().apply { register(ParcelablePair::class, WifiDeviceAdapter()) } }
    override fun notifyVisibilityChanged(result: Boolean) {
        resultCallback?.accept(result)
    }
    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_check
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)
    override fun initData() {
        super.initData()
    }
    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        networkCheckViewModel.sceneList.observe(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(value: List<Any>) {
                // The adapter is attached here only when this check on the recycler view yields
                // null.
                if(o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOoOo00(byteArrayOf(), 106, binding.recyclerView) == null) binding.recyclerView.adapter = adapter
                val size = value.size
                val builder = StringBuilder()
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOooO(byteArrayOf(), 206, builder, size)
                val text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 232, builder)
                // The size string is passed as the part to colour, so for 3 devices the "3" in the
                // text is highlighted.
                binding.countText.text = createColoredText(text,arrayOf("$size"),Color.parseColor(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125)))
                adapter.items = value
                adapter.notifyDataSetChanged()
                // Jumps to the newest entry, so five items scroll to index 4, and an empty list
                // passes -1.
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        })
    }
    override fun initView() {
        val coloredText = createColoredText(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 216), arrayOf(),Color.parseColor(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 141)))
        binding.networkTitleBinding.titleText.text = coloredText
        (mModel as JunkViewModel).awardAmount.observe(this, NetworkStatusObserver(this))
        binding.titleBarBinding.titleBarView.setBackgroundResource(android.R.color.transparent)
        binding.titleBarBinding.toolbar.title = (mModel as JunkViewModel).sceneInfo().title
        binding.titleBarBinding.toolbar.navigationIcon = null
        // Layout manager is set up front, while the adapter is attached on the first list update.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
    override fun playAnimation(callback: Callback2<Boolean>) {
        // This observer runs on every connectInfo change, so each change with data restarts the
        // animation and the scan.
        networkCheckViewModel.connectInfo.observe(viewLifecycleOwner, object : Observer<Resource<ConnectInfo>> {
            override fun onChanged(value: Resource<ConnectInfo>) {
                val connectInfo = value.data
                if(connectInfo != null){
                    val connectInfoText = binding.connectInfoText
                    connectInfoText.text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O00ooooO(byteArrayOf(), 185, connectInfoText)
                        .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 253)).append(connectInfo.ssid).toString()
                    val animationView = binding.animationView
                    (mModel as JunkViewModel).playStartAnim(animationView, callback)
                    // Keep the callback so the scan result can be reported later
                    ScopeLauncher.launch(networkCheckViewModel) {
                        scanWifiDevice(networkCheckViewModel) {
                            resultCallback = callback
                        }
                    }
                } else {
                    // Without data, the message is shown and the caller is told the step failed.
                    ToastUtil.showToast(value.message)
                    callback.accept(false)
                }
            }

        })
    }
    /**
     * Both end steps hand the animation view and callback to JunkViewModel.
     */
    override fun playLoop(callback: Callback2<Boolean>) = (mModel as JunkViewModel).playEndAnim(binding.animationView, callback)
    override fun showTaskList(callback: Callback2<Boolean>) = (mModel as JunkViewModel).playResultAnim(binding.animationView, callback)
    companion object {
        fun newInstance() = NetworkCheckFragment()

        fun getBinding(host: NetworkCheckFragment) = host.mBinding as NetworkCheckBindingBase

        // Runs once when the companion is first initialised.
        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 69)
        }
    }
}

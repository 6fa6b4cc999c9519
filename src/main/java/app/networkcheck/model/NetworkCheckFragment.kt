package app.networkcheck.model

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.ui.toast.ToastUtil
import com.scenes.base.util.createColoredText
import app.home.menu.config.Callback2
import app.home.menu.config.Resource
import com.scenes.feature.R
import app.tools.databinding.NetworkCheckBindingBase
import app.model.ParcelablePair
import app.scenes.items.WifiDeviceAdapter
import com.scenes.feature.network.check.NetworkCheckSceneViewModel
import com.ui.widget.text.span.util.TextUtils2

class NetworkCheckFragment : LottieFragment<NetworkCheckSceneViewModel, NetworkCheckBindingBase>() {
    var resultCallback: Callback2<Boolean>? = null
    val networkCheckViewModel by lazy {
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
    }
    val adapter by lazy { MultiTypeAdapter().apply { register(ParcelablePair::class, WifiDeviceAdapter()) } }
    override fun dispatchResult(result: Boolean) {
        resultCallback?.accept(result)
    }
    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_check
    override fun getViewModel(): NetworkCheckSceneViewModel =
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckSceneViewModel::class.java)
    override fun initData() {
        super.initData()
    }
    override fun initObserver() {
        super.initObserver()
        networkCheckViewModel.sceneList.observe(viewLifecycleOwner, object : Observer<List<Any>> {
            override fun onChanged(value: List<Any>) {
                if(o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOoOo00(byteArrayOf(), 106, mBinding.recyclerView) == null) mBinding.recyclerView.adapter = adapter
                val size = value.size
                val builder = StringBuilder()
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOooO(byteArrayOf(), 206, builder, size)
                val text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 232, builder)
                mBinding.countText.text = createColoredText(text,arrayOf("$size"),Color.parseColor(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125)))
                adapter.items = value
                adapter.notifyDataSetChanged()
                mBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        })
    }
    override fun initView() {
        val coloredText = TextUtils2.createColoredText(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 216), arrayOf(),Color.parseColor(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 141)))
        mBinding.networkTitleBinding.titleText.text = coloredText
        mModel.adLoaded.observe(this, AdLoadedObserver(this))
        mBinding.titleBarBinding.titleBarView.setBackgroundResource(android.R.color.transparent)
        mBinding.titleBarBinding.toolbar.title = mModel.getNetworkCheckViewModel().name
        mBinding.titleBarBinding.toolbar.navigationIcon = null
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
    override fun startMainAnimation(callback: Callback2<Boolean>) {
        networkCheckViewModel.connectInfo.observe(viewLifecycleOwner, object : Observer<Resource<ConnectInfo>> {
            override fun onChanged(value: Resource<ConnectInfo>) {
                val connectInfo = value.data
                if(connectInfo != null){
                    val connectInfoText = mBinding.connectInfoText
                    connectInfoText.text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O00ooooO(byteArrayOf(), 185, connectInfoText)
                        .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 253)).append(connectInfo.wifiName).toString()
                    val animationView = mBinding.animationView
                    mModel.playMainAnimation(animationView, callback)
                    // Keep the callback so the scan result can be reported later
                    networkCheckViewModel.scanWifiDevice {
                        resultCallback = callback
                    }
                } else {
                    ToastUtil.showToast(value.message)
                    callback.accept(false)
                }
            }

        })
    }
    override fun startEndAnimation(callback: Callback2<Boolean>) = mModel.playEndAnimation(mBinding.animationView, callback)
    override fun startEnterAnimation(callback: Callback2<Boolean>) = mModel.playEnterAnimation(mBinding.animationView, callback)
    companion object {
        init {
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 69)
        }
    }
}

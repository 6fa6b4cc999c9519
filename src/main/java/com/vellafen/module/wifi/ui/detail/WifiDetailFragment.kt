/*
 * Shows the details of one Wi-Fi network passed in through the fragment arguments and lets the
 * user act on it. initData reads the WifiInfo argument and asks the activity-scoped view model to
 * load detail items. initObserver pushes each emitted list into a multi-type adapter that is built
 * on first use. initView styles the title bar and sets the action button according to whether the
 * network is secured. detailArgs is lateinit, so initView and the click handler need initData to
 * have run with non-null arguments, or reading it throws.
 */
package com.vellafen.module.wifi.ui.detail

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.recycler.BaseBindingFragment
import app.wifi.R
import app.model.descriptor.TypedItem
import com.app.module.wifi.databinding.WifiFragmentDetailBinding
import app.wifi.adapter.WifiDetailAdapter
import app.wifi.detail.viewmodel.WifiDetailViewModel
import app.wifi.detail.viewmodel.WifiDetailViewModelFactory
import app.system.Logger
import app.network.receiver.WifiInfo
import com.drakeet.multitype.MultiTypeAdapter
import com.shield.reflect.runtime.HiddenCall
import codec.strings.StringDecoder as StringCodec
import ooOoOo00.oo0o0O0O.oooO0oO
import org.utils.android.view.setTextColorRes

/**
 * Registered under this path so ARouter can create the fragment by route.
 */
@Route(path = "/wifi/fragment/detail")
class WifiDetailFragment : BaseBindingFragment<WifiFragmentDetailBinding, WifiDetailViewModel>() {

    /**
     * Wi-Fi info passed in through the fragment arguments
     */
    private lateinit var detailArgs: WifiInfo

    /**
     * Built on first access through the adapter delegate, with one binder for TypedItem entries;
     * items of any other class have no registered binder.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().also { a ->
            a.register(TypedItem::class, WifiDetailAdapter())
        }
    }

    override fun getLayoutId(): Int = R.layout.wifi_fragment_detail

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance and its state.
     */
    override fun getViewModel(): WifiDetailViewModel =
        ViewModelProvider(requireActivity(), WifiDetailViewModelFactory())
            .get(WifiDetailViewModel::class.java)


    override fun initData() {
        arguments?.let {
            // The !! throws if the bundle lacks this parcelable; when arguments itself is null the
            // whole block is skipped and detailArgs stays unset.
            detailArgs = it.getParcelable(oooO0oO.ooOooO(byteArrayOf(), 67))!!
            Logger.log(
                StringCodec.decode(byteArrayOf(), 77), "${oooO0oO.ooOooO(byteArrayOf(), 61)}$detailArgs"
            )
            with(mModel) {
                loadWifiDetails(detailArgs)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Every emission replaces the adapter's whole list and redraws all rows rather than
        // diffing them.
        mModel.detailItems.observe(this@WifiDetailFragment, Observer<List<Any>> {
            mBinding.apply {
                // The adapter is attached only when this call on the recycler view returns null;
                // otherwise only its items are replaced.
                if (null == HiddenCall.call(byteArrayOf(), 41, recyclerView)) {
                    recyclerView.adapter = adapter
                }
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        })
    }


    override fun initView() {
        // Light status bar icons over a layout drawn under the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The assignment replaces any existing system UI flags with these two rather than
            // adding to them.
            requireActivity().window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        with(mBinding) {
            titleBar.apply {
                titleBackground.setBackgroundResource(R.color.white)
                toolbar.apply {
                    title = oooO0oO.ooOooO(byteArrayOf(), 250)
                    setTitleTextColor(
                        ResourcesCompat.getColor(resources, R.color.OpenColorTextBlack, null)
                    )
                    navigationIcon =
                        resources.getDrawable(R.drawable.wifi_icon_back_black, null)
                    // Back navigation does not pop the fragment here; it only sets finishEvent to
                    // true on the view model.
                    setNavigationOnClickListener { mModel.finishEvent.setValue(true) }
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
            }
            actionButton.apply {
                // Secured networks get a gray button with black text, and open ones a green button
                // with white text, matching the two click paths below.
                if (detailArgs.secured) {
                    setBackgroundResource(R.drawable.wifi_shape_round_bg_gray)
                    text = oooO0oO.ooOooO(byteArrayOf(), 88)
                    setTextColorRes(
                        this,
                        R.color.base_text_black
                    )
                } else {
                    setBackgroundResource(R.drawable.scenes_shape_btn_green)
                    text = StringCodec.decode(byteArrayOf(), 31)
                    setTextColorRes(
                        this,
                        R.color.base_text_white
                    )
                }
                // Secured networks ask for a password first, while open ones go straight to the
                // loading dialog, both given the same WifiInfo.
                setOnClickListener {
                    val model = mModel
                    if (requireDetailArgs().secured) {
                        model.requestPassword(requireActivity(), requireDetailArgs())
                    } else {
                        model.showLoadingDialog(requireActivity(), requireDetailArgs())
                    }
                }
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Declared after the methods but first read in the observer, so the lazy adapter is built on
     * the first emitted list.
     */
    private val adapter by adapterLazy

    companion object {

        private val DECODED_TEXT = oooO0oO.ooOooO(byteArrayOf(), 216)

        private const val defaultPosition = 0

        /**
         * Lives in the companion as an extension so the click handler can reach the private
         * lateinit field; it throws if initData never set it.
         */
        private fun WifiDetailFragment.requireDetailArgs(): WifiInfo {
            return detailArgs
        }
        
    }
}

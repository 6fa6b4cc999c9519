package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.lib.ui.ext.fragment.addStep
import com.common.lib.ui.ext.fragment.showToast
import com.dn.vi.app.base.adapter.AppMultiTypeAdapter
import com.dn.vi.app.base.app.AppComponent
import com.dn.vi.app.base.app.BaseAppActivity
import com.dn.vi.app.base.data.state.LoadingState
import com.dn.vi.app.base.data.state.SuccessState
import com.dn.vi.app.base.helper.StepRunner
import com.dn.vi.app.base.view.BaseItemAnimator
import com.dn.vi.app.common.util.TextUtils2
import com.vellafen.baselib.callback.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import com.vellafen.sceneslib.entity.ScenesStepItem
import com.vellafen.sceneslib.ui.LottieFragment
import ui.scenes.adloading.JunkViewModel
import com.vellafen.sceneslib.ui.scenes.JunkViewModelFactory
import com.vellafen.sceneslib.ui.viewbinder.ScenesStepItemBinder
import codec.strings.StringDecoder
import io.reactivex.rxkotlin.subscribeBy
import kotlin.Result
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

class WifiApFragment : LottieFragment<ScenesLayoutApShareBinding, JunkViewModel>() {

    private val wifiApViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }
    private var resultCallback: Consumer<Boolean>? = null
    private val adapter by lazy {
        AppMultiTypeAdapter().apply {
            register(ScenesStepItem::class, ScenesStepItemBinder())
        }
    }

    override fun getLayoutId() = R.layout.scenes_layout_ap_share

    override fun getViewModel() =
        ViewModelProvider(requireActivity(), JunkViewModelFactory()).get(JunkViewModel::class.java)

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        val text = TextUtils2.highlightKeywords(
            StringDecoder.decode(byteArrayOf(), 157), arrayOf(), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 189)
            )
        )
        mBinding.headerLayout.tipText.text = text
        mModel.stateData.observe(this) {

        }
        mBinding.toolbar.title = mModel.getScenesData().title
        mBinding.toolbar.setNavigationOnClickListener {
            (activity as? BaseAppActivity)?.navigateBack()
        }
    }

    override fun runningAnim(callback: Consumer<Boolean>) {
        mModel.runningAnim(mBinding.lottieView, callback)
        val scope = scope
        val taskRunner = StepRunner(null)
        taskRunner.failedAction = Runnable {
            showToast(StringDecoder.decode(byteArrayOf(), 105))
            callback.accept(false)
        }
        taskRunner.completeAction = Runnable {
            mModel.runningAnimFinish(mBinding.lottieView, callback)
        }
        // Step 1: without a pending settings request go on, otherwise ask through the dialog first
        addStep(taskRunner) { continuation ->
            if (settingsRequest == null) {
                continuation.resumeWith(Result.success(true))
            } else {
                val dialog = WifiApDialog()
                dialog.arguments = Bundle()
                dialog.showForResult(childFragmentManager, oooO0oO.ooOooO(byteArrayOf(), 64))
                    .filter { result -> result }
                    .subscribeBy(onNext = {
                        continuation.resumeWith(Result.success(true))
                    })
            }
        }
        // Step 2: open the write-settings page if needed and wait for the permission state
        addStep(taskRunner) { continuation ->
            wifiApViewModel.pendingTask?.run()
            wifiApViewModel.permissionData.observe(this@WifiApFragment) { state ->
                if (state is SuccessState<*>) {
                    continuation.resumeWith(Result.success(true))
                }
            }
        }
        // Step 3: fill and show the item list
        addStep(taskRunner) { continuation ->
            mModel.getScenesConfig().callback?.invoke(true)
            wifiApViewModel.itemsData.setValue(SuccessState(listOf(
                ScenesStepItem(0, text = StringDecoder.decode(byteArrayOf(), 128)),
                ScenesStepItem(0, text = oooO0oO.ooOooO(byteArrayOf(), 219)),
                ScenesStepItem(0, text = oooO0oO.ooOooO(byteArrayOf(), 219))
            )))
            mBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                (itemAnimator as? BaseItemAnimator ?: BaseItemAnimator().also {
                    itemAnimator = it
                }).apply {
                    supportsChangeAnimations = false
                }
                itemAnimator = null
            }.adapter = adapter
            wifiApViewModel.itemsData.observe(this@WifiApFragment) { state ->
                if (state is SuccessState<*>) {
                    adapter.items = (state.data as? List<*>)?.filterNotNull() ?: emptyList()
                    adapter.notifyDataSetChanged()
                }
            }
            continuation.resumeWith(Result.success(true))
        }
        // Step 4
        addStep(taskRunner) { continuation ->
            this@WifiApFragment.scope.launch {
                continuation.resumeWith(Result.success(true))
            }
        }
        scope.launch {
            taskRunner.run()
        }
    }

    private var settingsRequest: Any? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        wifiApViewModel.permissionData.setValue(LoadingState(false))
        settingsRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = AppComponent.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                val requestRst = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    wifiApViewModel.permissionData.setValue(
                        SuccessState(Settings.System.canWrite(AppComponent.baseAppComponent.application()))
                    )
                }
                val request = Runnable {
                    requestRst.launch(
                        Intent(
                            Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + application.packageName)
                        )
                    )
                }
                wifiApViewModel.pendingTask = request
                request
            } else {
                wifiApViewModel.permissionData.setValue(SuccessState(true))
                null
            }
        } else {
            wifiApViewModel.permissionData.setValue(SuccessState(true))
            null
        }
    }

    override fun onStart(callback: Consumer<Boolean>) {
        mModel.startAnim(mBinding.lottieView, callback)
    }

    override fun onStop(callback: Consumer<Boolean>) {
        mModel.stopAnim(mBinding.lottieView, callback)
    }

    override fun onResultChanged(result: Boolean) {
        resultCallback?.accept(result)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 154)
        }
    }
}

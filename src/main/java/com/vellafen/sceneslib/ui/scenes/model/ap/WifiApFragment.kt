/*
 * Runs a Wi-Fi hotspot scene as a chain of animations and steps. onAttach checks whether the app
 * may write system settings; if not, it keeps a request that opens the settings page and stores it
 * in the activity-scoped WifiApViewModel. playAnimation then builds a StepRunner whose steps ask
 * through a dialog (only when that request exists), run the request and wait for the permission
 * result in loadingLiveData, fill the item list, and finally hand control to WifiApStateCoroutine.
 * onAttach must run before playAnimation, because the steps read the request and the LiveData
 * state it sets.
 */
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
import com.drakeet.multitype.MultiTypeAdapter
import app.base.di.AppComponentHolder as AppComponent
import androidx.activity.ComponentActivity
import com.base.lib.core.arch.livedata.DataResult.Loading as LoadingState
import com.base.lib.core.arch.livedata.DataResult.Success as SuccessState
import com.dn.vi.app.base.helper.StepRunner
import androidx.recyclerview.widget.DefaultItemAnimator
import app.device.util.createColoredText
import app.home.menu.config.Callback2 as Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import app.model.TypedRecord as ScenesStepItem
import app.ui.scenes.header.WifiApDialogFragment as WifiApDialog
import app.ui.scenes.header.WifiApStateCoroutine
import app.ui.scenes.header.WifiApViewModel
import com.vellafen.sceneslib.ui.LottieFragment
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory as JunkViewModelFactory
import com.vellafen.sceneslib.ui.viewbinder.ScenesStepItemBinder
import codec.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.Result
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

class WifiApFragment : LottieFragment() {

    /**
     * Casts the base class's mBinding on every access, so it only works while a binding exists.
     */
    private val binding get() = getBinding(this)
    private val model get() = mModel as JunkViewModel

    /**
     * Scoped to the host activity, so its state outlives this fragment and is shared with anything
     * else that fetches it from the same activity.
     */
    val wifiApViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }
    /**
     * Receives the value passed to notifyVisibilityChanged; while null, those calls are ignored.
     */
    var resultCallback: Consumer<Boolean>? = null
    internal val adapter by lazy {
        MultiTypeAdapter().apply {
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
        val text = createColoredText(
            StringDecoder.decode(byteArrayOf(), 157), arrayOf(), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 189)
            )
        )
        binding.headerLayout.tipText.text = text
        model.awardAmount.observe(this) {

        }
        binding.toolbar.title = model.sceneInfo().title
        binding.toolbar.setNavigationOnClickListener {
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun playAnimation(callback: Consumer<Boolean>) {
        model.playStartAnim(binding.lottieView, callback)
        val scope = scope
        val taskRunner = StepRunner(null)
        // Any failed step shows a toast and reports false to the animation callback; completing
        // every step plays the end animation instead.
        taskRunner.failedAction = Runnable {
            showToast(StringDecoder.decode(byteArrayOf(), 105))
            callback.accept(false)
        }
        taskRunner.completeAction = Runnable {
            model.playEndAnim(binding.lottieView, callback)
        }
        // Step 1: without a pending settings request go on, otherwise ask through the dialog first
        addStep(taskRunner) { continuation ->
            if (settingsRequest == null) {
                continuation.resumeWith(Result.success(true))
            } else {
                val dialog = WifiApDialog()
                dialog.arguments = Bundle()
                // Only a dialog result of -1 passes the filter and resumes the step; any other
                // emission is dropped, so the step keeps waiting.
                dialog.load(childFragmentManager, oooO0oO.ooOooO(byteArrayOf(), 64))
                    .filter { result -> result == -1 }
                    .subscribeBy(onNext = {
                        continuation.resumeWith(Result.success(true))
                    })
            }
        }
        // Step 2: open the write-settings page if needed and wait for the permission state
        addStep(taskRunner) { continuation ->
            wifiApViewModel.pendingTask?.run()
            // After a grant or when no request was needed, the state is Success(true) and the step
            // resumes with true; if canWrite still reports false after the settings page, it
            // resumes with false. Loading states are ignored.
            wifiApViewModel.loadingLiveData.observe(this@WifiApFragment) { state ->
                if (state is SuccessState<*>) {
                    continuation.resumeWith(Result.success(state.data == true))
                }
            }
        }
        // Step 3: fill and show the item list
        addStep(taskRunner) { continuation ->
            model.sceneData().resultCallback?.invoke(true)
            // Posts three rows, which the observer below hands to the adapter.
            wifiApViewModel.apItemsLiveData.setValue(SuccessState(listOf(
                ScenesStepItem(0, text = StringDecoder.decode(byteArrayOf(), 128)),
                ScenesStepItem(0, text = oooO0oO.ooOooO(byteArrayOf(), 219)),
                ScenesStepItem(0, text = oooO0oO.ooOooO(byteArrayOf(), 219))
            )))
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                (itemAnimator as? DefaultItemAnimator ?: DefaultItemAnimator().also {
                    itemAnimator = it
                }).apply {
                    supportsChangeAnimations = false
                }
                itemAnimator = null
            }.adapter = adapter
            wifiApViewModel.apItemsLiveData.observe(this@WifiApFragment) { state ->
                if (state is SuccessState<*>) {
                    // Data that is not a list becomes an empty list, and null entries are dropped,
                    // so the adapter never holds nulls.
                    adapter.items = (state.data as? List<*>)?.filterNotNull() ?: emptyList()
                    adapter.notifyDataSetChanged()
                }
            }
            continuation.resumeWith(Result.success(true))
        }
        // Step 4
        addStep(taskRunner) { continuation ->
            this@WifiApFragment.scope.launch {
                // This step finishes only when WifiApStateCoroutine resumes the continuation it is
                // given.
                WifiApStateCoroutine(this@WifiApFragment, continuation)
            }
        }
        scope.launch {
            taskRunner.run()
        }
    }

    private var settingsRequest: Any? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resets the shared state to Loading, so a Success left over from an earlier fragment is
        // not read as this one's result.
        wifiApViewModel.loadingLiveData.setValue(LoadingState(false))
        // Settings.System.canWrite exists from API 23 (M); below that there is no runtime
        // write-settings grant, so the state is set straight to Success(true).
        settingsRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val application = AppComponent.baseAppComponent.application()
            if (!Settings.System.canWrite(application)) {
                // Registered in onAttach, before the fragment is created, as the Activity Result
                // API requires. The settings page gives no grant result, so the callback checks
                // canWrite again.
                val requestRst = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    wifiApViewModel.loadingLiveData.setValue(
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
                // Step 2 runs this through pendingTask; settingsRequest also makes step 1 show the
                // dialog first.
                wifiApViewModel.pendingTask = request
                request
            } else {
                wifiApViewModel.loadingLiveData.setValue(SuccessState(true))
                // A null request lets step 1 go on without the dialog.
                null
            }
        } else {
            wifiApViewModel.loadingLiveData.setValue(SuccessState(true))
            null
        }
    }

    override fun showTaskList(callback: Consumer<Boolean>) {
        model.playResultAnim(binding.lottieView, callback)
    }

    override fun playLoop(callback: Consumer<Boolean>) {
        model.playProgressAnim(binding.lottieView, callback)
    }

    override fun notifyVisibilityChanged(result: Boolean) {
        resultCallback?.accept(result)
    }

    companion object {
        fun newInstance() = WifiApFragment()

        /**
         * Unchecked cast; it fails if the fragment's binding is of another type.
         */
        fun getBinding(fragment: WifiApFragment) = fragment.mBinding as ScenesLayoutApShareBinding

        init {
            StringDecoder.decode(byteArrayOf(), 154)
        }
    }
}

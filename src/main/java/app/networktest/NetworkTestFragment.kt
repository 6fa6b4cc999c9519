/*
 * Runs a network speed test screen: it refreshes network state, then starts three named steps
 * (speed test, task data, latency) through the activity-scoped JunkViewModel, which reports
 * progress back through a TripleConsumer. Speed results arrive on
 * NetworkTestViewModel.resultLiveData; they are formatted into text and mapped onto a frame of the
 * Lottie view. Two view models work side by side: the fragment-scoped NetworkTestViewModel holds
 * the test state, and mModel, cast to JunkViewModel, drives the steps and animations. When the
 * last step reports, the end animation plays and the callback fires. notifyVisibilityChanged later
 * turns the last measured speed into summary text.
 */
package app.networktest

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cache.probe.EventTracker
import app.storage.util.FileUtils
import app.device.util.createColoredText
import app.core.recycler.BaseViewModel
import app.ui.toast.ToastUtil
import app.home.menu.config.Callback2
import app.home.menu.config.TripleConsumer
import app.crash.FragmentCommitter
import app.main.scenes.Layouts
import app.lockscreen.ResIds
import app.lib.scenes.databinding.NetworkTestBinding
import app.shell.Logger
import app.network.receiver.NetworkStateManager
import app.model.Group2 as DrawAdHolder
import app.cache.data.NamedAction as NamedCallback
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.core.feature.scenes.task.ui.TaskFragment
import app.networktest.ViewModelFactory as NetworkTestViewModelFactory
import codec.strings.StringDecoder
import com.vellafen.sceneslib.ui.LottieFragment
import ooOoOo00.oo0o0O0O.oooO0oO

class NetworkTestFragment : LottieFragment() {
    /**
     * Receives the isAdLoaded flag at the end of notifyVisibilityChanged. While it is null, that
     * notification goes nowhere.
     */
    var resultCallback: Callback2<Boolean>? = null
    /**
     * Scoped to this fragment and created on the first getNetworkModel call. The steps built in
     * refresh share this one instance.
     */
    private val modelLazy: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return Layouts.scenes_fragment_network_test
    }


    override fun getViewModel(): BaseViewModel {
        // Scoped to the activity, so every fragment of the same activity that asks for
        // JunkViewModel gets this same instance.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Refreshing makes connectInfo emit, and the observer in initObserver then shows the IP
        // address.
        NetworkStateManager.instance.refresh()
    }

    override fun initObserver() {
        super.initObserver()
        // A null connectInfo or a null address shows empty text instead of failing.
        NetworkStateManager.instance.connectInfo.observe(viewLifecycleOwner) { connectInfo ->
            requireBinding().ipText.text = connectInfo?.ipAddress.orEmpty()
        }
        getNetworkModel().resultLiveData.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                // Code 0 is a success. Here data must be a Long byte count or null, and null
                // counts as 0.
                if (status.code == 0) {
                    val assertSize = status.data as Long? ?: 0L
                    val size = FileUtils.formatSize(assertSize)
                    val unit = FileUtils.formatUnit(assertSize)
                    requireBinding().speedText.text =
                        buildString {
                            append(size)
                            append(unit)
                            append(StringDecoder.decode(byteArrayOf(), 225))
                        }

                    requireBinding().unitText.text = buildString {
                        append(oooO0oO.ooOooO(byteArrayOf(), 225))
                    }

                    // 网速映射到动画第 33~52 帧
                    val value = if (assertSize <= SPEED_THRESHOLD) assertSize * 1.0f / SPEED_THRESHOLD else 1.0f
                    // Maps the speed onto frames 33 to 52. Example: 13107200 bytes gives value
                    // 0.5, level 42.5, and level3 42.5/69 ≈ 0.616. Speeds at or above the
                    // threshold clamp to frame 52 (≈ 0.754), and 0 gives 33/69 ≈ 0.478.
                    val level = 19 * value + 33
                    val level3 = level / FRAME_FACTOR
                    Logger.logInfo(
                        oooO0oO.ooOooO(byteArrayOf(), 134),
                        StringDecoder.decode(byteArrayOf(), 169) + level + StringDecoder.decode(byteArrayOf(), 118) + level3
                    )
                    (mBinding as NetworkTestBinding).lottieView.progress = level3
                } else {
                    // A non-zero code shows a toast. A null status is ignored.
                    ToastUtil.instance.showToast(oooO0oO.ooOooO(byteArrayOf(), 46))
                }
            }
        }
    }

    override fun initView() {
        val string = createColoredText(
            oooO0oO.ooOooO(byteArrayOf(), 34),
            arrayOf(oooO0oO.ooOooO(byteArrayOf(), 239)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 43))
        )
        requireBinding().unitText.text = StringDecoder.decode(byteArrayOf(), 173)
        requireBinding().headerLayout.headerText.text = string
        (mModel as JunkViewModel).awardAmount.observe(this, VisibilityObserver<Boolean>(this))
        requireBinding().toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)


        requireBinding().toolbarLayout.toolbar.apply {
            title = (mModel as JunkViewModel).sceneInfo().subtitle
            // Removes the navigation icon so the toolbar shows only the scene subtitle.
            navigationIcon = null
        }
    }

    override fun playAnimation(callback: Callback2<Boolean>) {
        with(mBinding as NetworkTestBinding) {
            val lottieDrawable = lottieView
            lottieDrawable.apply {
                // Stops any playback first, so the frame range below applies to a clean start.
                cancelAnimation()
                // 限定播放帧区间
                setMinAndMaxFrame(0, FRAME_FACTOR)
            }
        }

        refresh(callback)
    }

    private fun refresh(callback: Callback2<Boolean>) {
        with(getNetworkModel()) {
            // Resets progress before the steps run, so a repeated run starts from zero.
            progress.value = START_PROGRESS
            val actions: MutableList<NamedCallback> = ArrayList()
            // Steps are added in this order: SpeedTestCoroutine, then GetTaskDataCoroutine.run,
            // which is tied to the view lifecycle, then LatencyTestCoroutine.
            actions.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 32), SpeedTestCoroutine(this)))
            actions.add(
                NamedCallback(
                    StringDecoder.decode(byteArrayOf(), 169),
                    GetTaskDataCoroutine(this, viewLifecycleOwner)::run
                )
            )
            actions.add(
                NamedCallback(
                    oooO0oO.ooOooO(byteArrayOf(), 30),
                    LatencyTestCoroutine(this)
                )
            )
            val adHolder = DrawAdHolder(
                oooO0oO.ooOooO(byteArrayOf(), 96),
                "",
                actions
            )
            EventTracker
                .track(StringDecoder.decode(byteArrayOf(), 98))
            // Stays true until the final progress report. If the view is destroyed while it is
            // still true, onDestroyView tracks an event.
            animationRunning = true
            requireBinding().taskContainer.visibility = View.VISIBLE
            // The container is made visible before TaskFragment is committed into task_layout.
            FragmentCommitter.instance
                .commitFragment(childFragmentManager, TaskFragment(), ResIds.task_layout, "")
            (mModel as JunkViewModel).runSteps(
                adHolder,
                TripleConsumer { total: Int, completed: Int, loaded: Boolean ->
                    Logger.logInfo(
                        StringDecoder.decode(byteArrayOf(), 133),
                        oooO0oO.ooOooO(byteArrayOf(), 254) + total +
                            oooO0oO.ooOooO(byteArrayOf(), 146) + completed +
                            oooO0oO.ooOooO(byteArrayOf(), 171) + loaded
                    )
                    // Fires one report early. With total 3, it runs once completed reaches 2.
                    if (completed >= total - 1) {
                        (mModel as JunkViewModel).playEndAnim((mBinding as NetworkTestBinding).lottieView, callback)
                        // Cleared before the callback, so a later onDestroyView no longer counts
                        // this run as interrupted.
                        animationRunning = false
                        callback.accept(true)
                    }

                })
        }
    }

    override fun onDestroyView() {
        // Checked before super.onDestroyView, while the model is still reachable through this
        // fragment.
        if (getNetworkModel().animationRunning) {
            EventTracker
                .track(oooO0oO.ooOooO(byteArrayOf(), 38))
        }
        super.onDestroyView()
    }

    override fun showTaskList(callback: Callback2<Boolean>) {
        // There is no task list on this screen, so the step reports completion at once.
        callback.accept(true);
    }

    fun getNetworkModel(): NetworkTestViewModel {
        return modelLazy
    }

    /**
     * Delegates the looping progress animation to JunkViewModel on this fragment's Lottie view.
     */
    override fun playLoop(callback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playProgressAnim((mBinding as NetworkTestBinding).lottieView, callback)
    }

    override fun notifyVisibilityChanged(isAdLoaded: Boolean) {
        // Reads the last result directly. A missing status or missing data falls back to 0 bytes.
        val assertSize = getNetworkModel().resultLiveData.value?.data as Long? ?: 0L
        val fileUtils = FileUtils
        val size = fileUtils.formatSize(assertSize)
        val unit = fileUtils.formatUnit(assertSize)
        (mModel as JunkViewModel).sceneInfo().updateSizeText("$size$unit${oooO0oO.ooOooO(byteArrayOf(), 121)}")

        (mModel as JunkViewModel).sceneInfo().update(
            oooO0oO.ooOooO(byteArrayOf(), 47) + (if (assertSize < 50 * 1024) {
                // The tiers are by byte count: below 51200, 307200, 1048576, 10485760, or above.
                // Example: 204800 bytes picks the second tier.
                StringDecoder.decode(byteArrayOf(), 240)
            } else if (assertSize < 300 * 1024) {
                oooO0oO.ooOooO(byteArrayOf(), 229)
            } else if (assertSize < 1 * 1024 * 1024) {
                StringDecoder.decode(byteArrayOf(), 77)
            } else if (assertSize < 10 * 1024 * 1024) {
                oooO0oO.ooOooO(byteArrayOf(), 163)
            } else {
                oooO0oO.ooOooO(byteArrayOf(), 80)
            }) + StringDecoder.decode(byteArrayOf(), 176)
        )
        // Called only after both scene texts are updated, so the receiver sees the final summary.
        resultCallback?.accept(isAdLoaded)
    }


    /**
     * The cast assumes the base class inflated the layout from getLayoutId into a
     * NetworkTestBinding.
     */
    fun requireBinding(): NetworkTestBinding {
        return mBinding as NetworkTestBinding
    }

    companion object {
        /**
         * 26214400 is 25 * 1024 * 1024 bytes, the speed that reaches frame 52.
         */
        private const val SPEED_THRESHOLD = 26214400L
        private const val START_PROGRESS = 0.0f
        /**
         * Serves as both the last playable frame in playAnimation and the divisor that turns a
         * frame number into progress.
         */
        private const val FRAME_FACTOR = 69

        init {
            StringDecoder.decode(byteArrayOf(), 137)
        }
    }
}

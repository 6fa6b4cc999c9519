package app.networktest

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.cache.probe.EventTracker
import app.storage.util.FileUtils
import app.common.base.kit.android.util.TextUtils2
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
import app.lib.scenes.model.DrawAdHolder
import app.cache.data.NamedAction as NamedCallback
import ui.scenes.adloading.JunkViewModel
import app.lib.scenes.ui.scene.ViewModelFactory
import app.lib.scenes.ui.scene.task.TaskFragment
import codec.strings.StringDecoder
import com.vellafen.sceneslib.ui.LottieFragment
import ooOoOo00.oo0o0O0O.oooO0oO

class NetworkTestFragment : LottieFragment() {
    private var resultCallback: Callback2<Boolean>? = null
    private val modelLazy: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return Layouts.scenes_fragment_network_test
    }


    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        NetworkStateManager.getInstance().start()
    }

    override fun initObserver() {
        super.initObserver()
        NetworkStateManager.getInstance().job.observe(viewLifecycleOwner) { connectInfo ->
            requireBinding().ipText.text = connectInfo?.ip.orEmpty()
        }
        getNetworkModel().statusLiveData.observe(viewLifecycleOwner) { status ->
            if (status != null) {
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
                    val level = 19 * value + 33
                    val level3 = level / FRAME_FACTOR
                    Logger.instance.logInfo(
                        oooO0oO.ooOooO(byteArrayOf(), 134),
                        StringDecoder.decode(byteArrayOf(), 169) + level + StringDecoder.decode(byteArrayOf(), 118) + level3
                    )
                    (mBinding as NetworkTestBinding).lottieView.progress = level3
                } else {
                    ToastUtil.instance.showToast(oooO0oO.ooOooO(byteArrayOf(), 46))
                }
            }
        }
    }

    override fun initView() {
        val string = TextUtils2.highlight(
            oooO0oO.ooOooO(byteArrayOf(), 34),
            arrayOf(oooO0oO.ooOooO(byteArrayOf(), 239)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 43))
        )
        requireBinding().unitText.text = StringDecoder.decode(byteArrayOf(), 173)
        requireBinding().headerLayout.headerText.text = string
        (mModel as JunkViewModel).awardAmount.observe(this, AwardObserver(this))
        requireBinding().toolbarLayout.toolbarRoot.setBackgroundResource(android.R.color.transparent)


        requireBinding().toolbarLayout.toolbar.apply {
            title = (mModel as JunkViewModel).awardAmount().subtitle
            navigationIcon = null
        }
    }

    override fun initAnimation(callback: Callback2<Boolean>) {
        with(mBinding as NetworkTestBinding) {
            val lottieDrawable = lottieView
            lottieDrawable.apply {
                cancelAnimation()
                // 限定播放帧区间
                setMinAndMaxFrame(0, FRAME_FACTOR)
            }
        }

        refresh(callback)
    }

    private fun refresh(callback: Callback2<Boolean>) {
        with(getNetworkModel()) {
            awardAmount.value = START_PROGRESS
            val actions: MutableList<NamedCallback> = ArrayList()
            actions.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 32), SpeedTestCoroutine(this, null)))
            actions.add(
                NamedCallback(
                    StringDecoder.decode(byteArrayOf(), 169),
                    GetTaskDataCoroutine(this, viewLifecycleOwner, null)
                )
            )
            actions.add(
                NamedCallback(
                    oooO0oO.ooOooO(byteArrayOf(), 30),
                    LatencyTestCoroutine(this, null)
                )
            )
            val adHolder = DrawAdHolder(
                oooO0oO.ooOooO(byteArrayOf(), 96),
                "",
                actions
            )
            EventTracker
                .track(StringDecoder.decode(byteArrayOf(), 98))
            animationRunning = true
            requireBinding().taskContainer.visibility = View.VISIBLE
            FragmentCommitter.instance
                .commitFragment(childFragmentManager, TaskFragment(), ResIds.task_layout, "")
            (mModel as JunkViewModel).loadAd(
                adHolder,
                TripleConsumer { total: Int, completed: Int, loaded: Boolean ->
                    Logger.instance.logInfo(
                        StringDecoder.decode(byteArrayOf(), 133),
                        oooO0oO.ooOooO(byteArrayOf(), 254) + total +
                            oooO0oO.ooOooO(byteArrayOf(), 146) + completed +
                            oooO0oO.ooOooO(byteArrayOf(), 171) + loaded
                    )
                    if (completed >= total - 1) {
                        (mModel as JunkViewModel).bindAnimation((mBinding as NetworkTestBinding).lottieView, callback)
                        animationRunning = false
                        callback.accept(true)
                    }

                })
        }
    }

    override fun onDestroyView() {
        if (getNetworkModel().animationRunning) {
            EventTracker
                .track(oooO0oO.ooOooO(byteArrayOf(), 38))
        }
        super.onDestroyView()
    }

    override fun onConfirmed(callback: Callback2<Boolean>) {
        callback.accept(true);
    }

    fun getNetworkModel(): NetworkTestViewModel {
        return modelLazy
    }

    override fun playAnimation(callback: Callback2<Boolean>) {
        (mModel as JunkViewModel).runAnimation((mBinding as NetworkTestBinding).lottieView, callback)
    }

    override fun refreshStats(isAdLoaded: Boolean) {
        val assertSize = getNetworkModel().statusLiveData.value?.data as Long? ?: 0L
        val fileUtils = FileUtils
        val size = fileUtils.formatSize(assertSize)
        val unit = fileUtils.formatUnit(assertSize)
        (mModel as JunkViewModel).awardAmount().setLabel("$size$unit${oooO0oO.ooOooO(byteArrayOf(), 121)}")

        (mModel as JunkViewModel).awardAmount().setHint(
            oooO0oO.ooOooO(byteArrayOf(), 47) + (if (assertSize < 50 * 1024) {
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
        (mModel as JunkViewModel).awardAmount().setLabel(assertSize.toString())
        (mModel as JunkViewModel).awardAmount().setHint(getNetworkModel().maxAmount.value.toString())
        resultCallback?.accept(isAdLoaded)
    }


    private fun requireBinding(): NetworkTestBinding {
        return mBinding as NetworkTestBinding
    }

    companion object {
        private const val SPEED_THRESHOLD = 26214400L
        private const val START_PROGRESS = 0.0f
        private const val FRAME_FACTOR = 69

        init {
            StringDecoder.decode(byteArrayOf(), 137)
        }
    }
}

/*
 * Runs a spinning prize dial whose spins, remaining-count tracking and progress items are driven
 * from the start button and a shared view model. initData fetches the dial config into the view
 * model, then wires observers: config builds the grid of progress items, prize starts the rotation
 * toward the chosen slot, and gold changes replay the coin count animation and sound. Each
 * accepted tap decrements the remaining count, picks a weighted prize, advances one progress item
 * and saves the config. Prize dialogs, the coin flight and the gold count update chain off one
 * another, and the sound player is released in onDestroyView.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.di.AppComponentHolder as BaseAppHolder
import com.frame.lib.base.net.api.ApiClient
import sdk.logging.ErrorLogger as Logger
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseFragment
import app.core.recycler.BaseViewModel
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.data.user.UserManager
import com.mc.cpyr.lib_common.dialog.DialogManager
import app.gift.dialog.bigcountdown.LotteryRedPacketFragment as Prize15Dialog
import app.gift.dialog.bigcountdown.GiftBigDialogFragment as Prize15ResultDialog
import app.gift.dialog.bigcountdown.AwardDialogFragment as Prize25Dialog
import app.gift.dialog.bigcountdown.AwardDialogFragment as Prize60Dialog
import app.device.util.NetworkUtil as NetworkMonitor
import app.settings.store.MmkvStore
import app.lottery.gold.PlayerHolder as GoldSoundPlayer
import app.lottery.gold.SharedElementAnim
import android.animation.Animator
import com.mc.cpyr.lib_common.utils.Model
import com.feature.main.mode.state.GameModelHolder as ModelRecorder
import app.animation.lifecycle.driver.LifecycleAnimation as AnimManager
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.createAnimManager
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import lottery.ads.ui.poll.PollSettings as LotteryConfig
import lottery.ads.ui.AwardObserverHost
import lottery.ads.ui.AwardStatusObserver
import com.mc.cpyr.module_lottery.mvvm.ui.adapter.LotteryItemAdapter
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel
import app.cache.probe.WeightedPool as WeightRandom
import com.toolkit.util.core.log.LogUtil
import com.widget.ui.toast.util.ext.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

@Route(path = "/lottery/dial")
class LotteryFragment :
    BaseFragment<GameLotteryFragmentDialBinding>() {

    /**
     * Never read or written in this class; it is internal, so code elsewhere in the module may use
     * it.
     */
    internal var selectedIndex: Int = 0
    /**
     * Resting angle of the dial after the last spin, kept in the 0..360 range so the next spin
     * starts where the previous one visibly stopped.
     */
    var rotationAngle = 0f
    val dialogManager by lazy { DialogManager(this) }

    // 动画管理
    private var rotateAnimator: AnimManager? = null
    private var valueAnimator: AnimManager? = null
    /**
     * Scoped to the activity rather than the fragment, so the config, counts and prize survive
     * while the activity lives and can be seen by other fragments of the same activity.
     */
    val lotteryViewModel: LotteryViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LotteryViewModel::class.java)
    }

    override val viewModel: BaseViewModel
        get() = lotteryViewModel

    internal val logger: Logger.Printer
        get() = Logger.tag(LotteryFragment::class.java.simpleName)

    var lotteryItems: MutableList<LotteryConfig.Slot> = ArrayList()
    var adapter: LotteryItemAdapter? = null
    /**
     * Last prize emitted by the view model's prize LiveData; held here for callers that read the
     * result once the dial stops.
     */
    internal var prizeResult: WeightRandom.WeightedItem<IntRange>? = null
    /**
     * Gold total shown last, used as the start value of the next count-up animation in updateGold.
     */
    private var goldAmount = 0f


    override fun initData() {
        lotteryViewModel.apply {
            logger.d(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 168))
            // Config comes from the network and is posted on the main thread into config; a
            // failure only logs its message, so the dial stays unbuilt until a config arrives.
            addDisposable(
                ApiClient.service()
                    .getConfig(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 39))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ config.value = it }, { logger.d(it.message.toString()) })
            )
        }
        AdManager.loadAd(
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 173),
            binding.layoutLottery.flAd,
            this,
            onResult = {}
        )
        // The rotation animator's status feed goes to AwardStatusObserver with this fragment as
        // host, which ties the end of a spin to the fragment.
        rotateAnimator = createAnimManager(this, AnimType.ROTATION) { liveData ->
            liveData.observe(this, AwardStatusObserver(AwardObserverHost(this@LotteryFragment)))
        }
        // The value animator's status feed is observed with an empty callback; only its animation
        // of ivGold is used.
        valueAnimator = createAnimManager(this, AnimType.VALUE) { liveData ->
            liveData.observe(this) { }
        }

        binding.headerView.setOnClickListener {
            LocalBroadcastManager.getInstance(BaseAppHolder.baseAppComponent.context())
                .sendBroadcast(Intent(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 129)))
        }
        // Each config emission rebuilds the adapter and a horizontal three-row grid, with the
        // adapter holding the same items list the config owns.
        lotteryViewModel.config.observe(this) {
            binding.layoutLottery.residueDegreeView.setAutoNum(it.timeoutSec)
            binding.layoutLottery.residueDegreeView.setAutoLottery(it.enabled)
            lotteryItems = it.items
            adapter = LotteryItemAdapter(lotteryItems)
            val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
            binding.layoutLottery.rvPrize.layoutManager = layoutManager
            binding.layoutLottery.rvPrize.adapter = adapter

            adapter?.setOnItemClickListener { _, _, _ -> }
        }
        lotteryViewModel.residueCount.observe(this) {
            binding.layoutLottery.residueDegreeView.setAutoNum(it)
        }
        // itemList is set to config.items, the list the adapter already holds, so notifying the
        // existing adapter is enough to show the in-place changes.
        lotteryViewModel.itemList.observe(this) {
            lotteryItems = it
            adapter?.notifyDataSetChanged()
        }
        // The picked item's weight doubles as the prize value that rotateToIndex maps to a dial
        // position.
        lotteryViewModel.prize.observe(this) {
            logger.d(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 57) + it.weight)
            prizeResult = it
            rotateToIndex(it.weight, binding.layoutLottery.ivDial)
        }

        // The toggle writes straight into the current config, if one has loaded, and lets the view
        // model persist the auto-spin flag.
        binding.layoutLottery.residueDegreeView.setSwitchListener { _, isChecked ->
            lotteryViewModel.config.value?.enabled = isChecked
            lotteryViewModel.updateAutoLottery()
        }
        // throttleFirst drops any further taps within one second of an accepted tap, so a double
        // tap starts a single spin.
        binding.layoutLottery.ivStart.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribeBy(onNext = {
            if (!NetworkMonitor.isNetworkAvailable) {
                ToastUtils.show(requireContext(), getString(R.string.network_cnn_err))
            } else {
                binding.layoutLottery.guideView.apply {
                    if (this.visibility == View.VISIBLE) {
                        this.visibility = View.GONE
                    }
                }
                lotteryViewModel.apply {
                    // A missing remaining count is treated as 30. Example: a value of 0 becomes
                    // -1, which takes the out-of-spins branch and leaves residueCount unchanged.
                    var leftCount = residueCount.value ?: 30
                    leftCount--
                    if (leftCount < 0) {
                        MmkvStore.getInstance()
                            .mmkv
                            .encode(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 11), leftCount)
                        messageEvent.value = MessageEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 54))
                    } else {
                        LogUtil.log(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 249))
                        // The decremented count is published before the spin starts, so the
                        // counter view updates at once.
                        residueCount.value = leftCount
                        val prizeResult = prize
                        // the weight of each entry also identifies its slot on the dial
                        val random = WeightRandom<IntRange>()
                        // Weights 60, 15 and 25 add up to 100; each entry's value range is not
                        // read in this class.
                        random.add(WeightRandom.WeightedItem(20..50), 60)
                        random.add(WeightRandom.WeightedItem(60..70), 15)
                        random.add(WeightRandom.WeightedItem(150..200), 25)
                        prizeResult.value = random.pickItem()
                        config.value?.apply {
                            timeoutSec = leftCount
                            // Spins used so far. Example: intervalSec 30 and 25 left gives 5,
                            // which lands in the first progress item.
                            val totalLotteryCount = this.intervalSec - leftCount
                            val builder = StringBuilder()
                            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oooOOOO(byteArrayOf(), 149, builder, totalLotteryCount)
                            logger.d(builder.append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 1)).toString())
                            // Spins 0..5 advance item 0, 6..15 advance item 1 and 16..30 advance
                            // item 2; at 31 or more no item changes, but the config is still
                            // saved.
                            when {
                                totalLotteryCount < 6 -> {
                                    this.items[0].apply {
                                        // Item 0 turns active only when its counter hits exactly
                                        // 5; further spins keep raising it without re-triggering.
                                        end++
                                        if (end == 5) {
                                            active = true
                                        }
                                    }
                                    itemList.value = this.items
                                }

                                totalLotteryCount < 16 -> {
                                    this.items[1].apply {
                                        end++
                                        if (end == 10) {
                                            active = true
                                        }
                                    }
                                    itemList.value = this.items
                                }

                                totalLotteryCount < 31 -> {
                                    val item = this.items[2]
                                    // Item 2's counter is capped at 30 and turns active when it
                                    // reaches 15.
                                    if (this.items[2].end < 30) {
                                        this.items[2].end++
                                    }
                                    if (item.end == 15) {
                                        item.active = true
                                    }
                                    itemList.value = this.items
                                }
                            }
                        }
                        // Saves the count and progress changes made above through the view model
                        // on every successful spin.
                        saveConfig(config.value)
                    }
                }
            }
        })
        UserManager.instance.goldLiveData.observe(this) {
            updateGold()
        }
    }

    private fun isAutoLottery() = lotteryViewModel.config.value?.enabled!!

    /**
     * Every spin lasts 2000 ms; values are the start and end angles passed to the rotation
     * animator.
     */
    fun animateRotation(view: View, vararg values: Float) {
        rotateAnimator?.start(view, 2000L, *values)
    }

    /**
     * Shows the coin if needed, flies it from its spot in rlContainer to the header's gold icon,
     * and refreshes the gold count once the flight ends.
     */
    private fun flyGold() {
        if (binding.ivGold.visibility != View.VISIBLE) {
            binding.ivGold.visibility = View.VISIBLE
        }
        SharedElementAnim.animateTransition(
            binding.rlContainer,
            binding.ivGold,
            binding.headerView.binding.ivGoldIcon,
            4,
            object : SharedElementAnim.MorphListener {
                override fun update(value: Float) {}
                override fun onStart(animator: Animator) {}
                override fun onEnd(animator: Animator) {
                    updateGold()
                }
            }
        )
    }

    /**
     * Animates ivGold from the old total to UserManager's current gold. The sound player is
     * created on first use and after each onDestroyView release, then played on every update.
     */
    private fun updateGold() {
        val oldGold = goldAmount
        goldAmount = UserManager.instance.gold
        valueAnimator?.start(binding.ivGold, 1000L, oldGold, goldAmount)
        val context = requireContext()
        if (GoldSoundPlayer.player == null) {
            GoldSoundPlayer.player = MediaPlayer.create(
                context.applicationContext,
                com.mc.cpyr.lib_common.R.raw.libcommon_gold
            )
        }
        GoldSoundPlayer.player?.start()
    }

    /**
     * Prize values 60 and 25 open an award dialog with value and fly gold when it closes; 15 takes
     * the two-step path; any other value, including null, shows nothing.
     */
    fun showPrizeDialog(prize: Int?, value: Float, count: Int = 5) {
        when (prize) {
            60 -> dialogManager.show(
                Prize60Dialog.newInstance(value),
                parentFragmentManager,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 191)
            ) {
                flyGold()
            }

            15 -> showPrize15Dialog(count, value)

            25 -> dialogManager.show(
                Prize25Dialog.newInstance(value),
                parentFragmentManager,
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 172)
            ) {
                flyGold()
            }
        }
    }

    fun showPrize15Dialog(count: Int, value: Float) {
        dialogManager.show(
            Prize15Dialog.newInstance(count),
            parentFragmentManager,
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 29)
        ) {
            // A result of -1 opens the follow-up dialog whose close flies gold. Any other result
            // updates gold at once and, when auto-spin is on, starts the next spin through a
            // simulated start tap.
            if (it == -1) {
                dialogManager.show(
                    Prize15ResultDialog.newInstance(value),
                    parentFragmentManager,
                    ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 129)
                ) {
                    flyGold()
                }
            } else {
                if (isAutoLottery()) {
                    binding.layoutLottery.ivStart.performClick()
                }
                updateGold()
            }
        }
    }

    /**
     * Each target adds four full turns to the final angle, e.g. 1755 = 4 × 360 + 315, then stores
     * the remainder as the new resting angle. Values other than 15, 25 and 60 leave the dial
     * still.
     */
    internal fun rotateToIndex(index: Int, view: View) {
        when (index) {
            15 -> {
                logger.d(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 214))
                animateRotation(view, rotationAngle, 1755f)
                rotationAngle = 315f
            }

            25 -> {
                logger.d(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 44))
                // 1620 = 4 × 360 + 180, so the dial settles at 180 degrees.
                animateRotation(view, rotationAngle, 1620f)
                rotationAngle = 180f
            }

            60 -> {
                logger.d(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 99))
                // 1710 = 4 × 360 + 270, so the dial settles at 270 degrees.
                animateRotation(view, rotationAngle, 1710f)
                rotationAngle = 270f
            }
        }
    }


    override fun initLayout() {
        LogUtil.log(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 212))
        // Gives the layout's data binding access to the shared view model.
        binding.viewModel = lotteryViewModel
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): ViewDataBinding {
        val binding = GameLotteryFragmentDialBinding.inflate(
                inflater,
                container,
                false
        )
        return binding
    }


    /**
     * Drops both animator references and releases the shared sound player, so the next updateGold
     * builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimator = null
        valueAnimator = null
        GoldSoundPlayer.player?.release()
        GoldSoundPlayer.player = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the lottery as the current mode each time the fragment returns to the foreground.
        ModelRecorder.setModel(Model.LOTTERY)
    }
}

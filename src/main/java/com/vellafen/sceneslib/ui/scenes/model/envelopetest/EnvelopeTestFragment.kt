/*
 * Runs a scene that shows five ranked items, tests each one through EnvelopeTestViewModel, spins a
 * logo while the tests run and reports completion through a stored callback. playAnimation fills
 * the ranks LiveData and starts one testItem call per item. The ranks observer in initObserver
 * pushes each list into the recycler view, and into the scene data when that is an
 * EnvelopeSceneLanding. The progress observer shows the percentage; at 100 or more it cancels the
 * logo animation and fires callback if one is set. Tapping the status view of an unranked row
 * reruns that single test, but only while the view model's isConnected flag, fed from
 * NetworkStateManager, is true.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.ui.list.listener.ItemClickListener
import app.home.menu.config.Callback2 as Consumer
import com.lsyandroiddc.cqgctsalloy.uu.R
import app.model.RankedItem
import com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding
import app.network.receiver.NetworkStateManager
import app.scenes.model.EnvelopeSceneLanding
import app.scenes.items.HostDelayAdapter
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.scenes.envelopetest.listeners.EnvelopeAnimationListener
import app.scenes.envelopetest.listeners.EnvelopeTestObserver
import com.app.scenes.ui.scenes.model.envelopetest.EnvelopeTestViewModel
import app.shell.Logger
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import com.tools.kit.ext.log.logi
import app.device.util.createColoredText as getColoredText
import ooOoOo00.oo0o0O0O.oooO0oO
import java.util.ArrayList

/**
 * ARouter resolves this fragment by this path string.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment() {

    companion object {
        /**
         * Casts the stored binding to this layout's binding type, so it throws ClassCastException
         * if the binding held is of another type.
         */
        fun getBinding(fragment: EnvelopeTestFragment) = fragment.mBinding as ScenesFragmentEnvelopeTestBinding
    }

    /**
     * This is a getter, so it is evaluated again on each access and always reads the current
     * binding.
     */
    private val binding get() = getBinding(this)

    /**
     * Scoped to this fragment, so it is a different instance from the activity-scoped
     * JunkViewModel returned by getViewModel; ranks, progress, isConnected, testCount and
     * startTime all live here.
     */
    val junkViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_envelope_test

    /**
     * Scoped to the activity with ViewModelFactory, so fragments of the same activity that ask the
     * same way get one shared instance.
     */
    override fun getViewModel(): JunkViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)
    }

    override fun notifyVisibilityChanged(isLoadSuccess: Boolean) {

    }

    override fun initView() {

        binding.header.tvTitle.run {
            val color = Color.parseColor(oooO0oO.ooOooO(byteArrayOf(), 176))
            setTextColor(color)
        }
        binding.header.tvDesc.run {
            val color = Color.parseColor(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 63)
            )
            setTextColor(color)
        }

        binding.header.tvTitle.run {
            val str = oooO0oO.ooOooO(byteArrayOf(), 36)
            // Passes the whole title, one substring and a color to createColoredText.
            text = getColoredText(
                str,
                arrayOf(oooO0oO.ooOooO(byteArrayOf(), 185)),
                Color.parseColor(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 56)
                )
            )
        }
        (mModel as JunkViewModel).awardAmount.observe(this, EnvelopeTestObserver<Boolean>(this))

        binding.recyclerView.run {
            // Only the layout manager is set here; the adapter is attached on the first ranks
            // emission.
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
        }

        binding.toolbar.container.run {
            //去除背景色
            setBackgroundResource(android.R.color.transparent)
        }
        binding.toolbar.toolbar.run {
            title = (mModel as JunkViewModel).sceneInfo().title
            navigationIcon = null
        }
    }

    /**
     * Stays null until newsAdapter is first read, which is when it is created.
     */
    private var adapter: HostDelayAdapter? = null

    /**
     * On first access, this creates the HostDelayAdapter, gives it itemClickListener and registers
     * it as the binder for RankedItem rows.
     */
    private val newsAdapter: MultiTypeAdapter by lazy {
        // itemClickListener is declared further down but is already initialized here, because lazy
        // runs only after construction has finished.
        adapter = HostDelayAdapter().apply { itemClickListener = this@EnvelopeTestFragment.itemClickListener }
        MultiTypeAdapter().apply {
            register(RankedItem::class, adapter!!)
        }
    }

    /**
     * Receives true from the progress observer once progress reaches 100; nothing happens while it
     * is null.
     */
    var callback: Consumer<Boolean>? = null
    /**
     * Builds five unranked items, publishes them, records the start time with testCount = 5, then
     * tests each index from 0 to 4. The consumer passed in is not called here.
     */
    override fun playAnimation(consumer: Consumer<Boolean>) {
        val junkViewModel = this.junkViewModel
        val junkViewModel1 = this.junkViewModel
        // A rank of -1 marks a row as untested; the click listener only allows a rerun when the
        // rank is below zero.
        val items = ArrayList<RankedItem>().apply {
            add(RankedItem(
                R.drawable.scenes_ic_envelope_wx,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 197),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 186),
                -1
            ).apply {
                count = 1
            })
            add(RankedItem(
                R.drawable.scenes_ic_envelope_zfb,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 220),
                oooO0oO.ooOooO(byteArrayOf(), 72),
                -1
            ).apply {
                count = 1
            })
            add(RankedItem(
                R.drawable.scenes_ic_envelope_qq,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 169),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 36),
                -1
            ).apply {
                count = 1
            })
            add(RankedItem(
                R.drawable.scenes_ic_envelope_dy,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 76),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 45),
                -1
            ).apply {
                count = 1
            })
            add(RankedItem(
                R.drawable.scenes_ic_envelope_ks,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 115),
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 41),
                -1
            ).apply {
                count = 1
            })
        }
        // setValue must run on the main thread; any active observer from initObserver receives the
        // list at once.
        junkViewModel1.ranks.setValue(items)

        junkViewModel.run {
            startTime = System.currentTimeMillis()
            testCount = items.size
        }
        // The list that mapIndexed returns is discarded; only the testItem calls matter.
        items.mapIndexed { index, _ ->
            junkViewModel.testItem(items, index)
        }

    }

    /**
     * Attaches an endlessly repeating rotation to the logo and reports true straight away, without
     * waiting for the animation.
     */
    override fun showTaskList(consumer: Consumer<Boolean>) {
        val rotateAnimation = rotateAnimation()
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {

                // Because the rotation repeats forever, the end is only reached when something
                // stops it, such as the cancel in the progress observer.
                junkViewModel.onAnimationEnd()
            }

            override fun onAnimationStart(animation: Animation?) {
                junkViewModel.onAnimationStart()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        binding.mLabelLogo.run {
            animation = rotateAnimation
        }
        consumer.accept(true)
    }

    override fun playLoop(consumer: Consumer<Boolean>) {

    }

    /**
     * All three observers use viewLifecycleOwner, so they detach when the view is destroyed and
     * register again when it is recreated.
     */
    override fun initObserver() {
        super.initObserver()
        junkViewModel.run {
            NetworkStateManager.instance.connectInfo.observe(this@EnvelopeTestFragment.viewLifecycleOwner,
                object : Observer<ConnectInfo> {
                    override fun onChanged(t: ConnectInfo) {
                        Logger.logInfo(
                            oooO0oO.ooOooO(byteArrayOf(), 245),
                            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 230) + t
                        )
                        // Every network type other than NOT_CONNECTED counts as connected.
                        this@EnvelopeTestFragment.junkViewModel.isConnected =
                            t.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
                    }
                })
            ranks.observe(this@EnvelopeTestFragment.viewLifecycleOwner,
                object : Observer<List<RankedItem>> {
                    override fun onChanged(t: List<RankedItem>) {
                        (mModel as JunkViewModel).sceneData().run {
                            if (this is EnvelopeSceneLanding) {
                                rankedItems = t
                            }
                        }
                        binding.recyclerView.run {
                            // The adapter is attached only once; later emissions reuse it.
                            if (this.adapter == null) {
                                this.adapter = newsAdapter
                            }
                        }
                        newsAdapter.items = t
                        // Every emission rebinds the whole list, with no diffing.
                        newsAdapter.notifyDataSetChanged()
                    }
                })
            progress.observe(this@EnvelopeTestFragment.viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(t: Int) {
                    binding.tvProgress.run {
                        text = "$t%"
                        // Any value at or above 100 counts as done, so an overshoot such as 105
                        // still completes. Values below 100 set the tip text again each time.
                        if (t >= 100) {

                            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 66).logi()
                            binding.mLabelLogo.run {
                                animation.cancel()
                            }
                            callback?.accept(true)

                        } else {
                            binding.tvTip.text = oooO0oO.ooOooO(byteArrayOf(), 231)
                        }
                    }
                }

            })

        }
    }

    /**
     * Makes a full turn about the view's centre (0.5, 0.5 relative to itself) every 2000 ms and
     * repeats until cancelled. fillAfter keeps the last transform after the animation ends.
     */
    private fun rotateAnimation(): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = 0
        return rotateAnimation
    }

    /**
     * Handed to HostDelayAdapter when newsAdapter is first built.
     */
    private val itemClickListener = object : ItemClickListener<RankedItem> {
        override fun onItemClick(
            view: View,
            position: Int,
            item: RankedItem
        ) {
            // Only taps on the tv_status view of a row whose rank is still negative start a rerun;
            // all other taps are ignored.
            if (R.id.tv_status == view.id && item.rank < 0) {
                // When offline, this shows a short toast and returns before any animation or test
                // starts.
                if (!junkViewModel.isConnected) {
                    Toast.makeText(
                        requireContext(),
                        o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 74),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }

                // Nothing happens if ranks has no value yet.
                junkViewModel.ranks.value?.run {

                    // testItem receives a mutable copy, not the list currently held by ranks.
                    val rank = toMutableList()

                    val anim = rotateAnimation()

                    // This rerun uses EnvelopeAnimationListener with this fragment, rather than
                    // the inline listener that showTaskList uses.
                    anim.setAnimationListener(
                        EnvelopeAnimationListener(this@EnvelopeTestFragment)
                    )

                    //动画
                    binding.mLabelLogo.run {
                        animation = anim
                    }
                    junkViewModel.run {
                        // Setting testCount to 1 and resetting startTime scopes the run to this
                        // one row. The adapter position matches the index in ranks, because the
                        // adapter's items are set straight from that list.
                        testCount = 1
                        startTime = System.currentTimeMillis()
                        testItem(rank, position)
                    }
                }
            }
        }

    }

}

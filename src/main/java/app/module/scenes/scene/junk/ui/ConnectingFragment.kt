/*
 * Drives one scene's Lottie animation stages through a JunkViewModel held at activity scope.
 * initView fills in the reminder text and the toolbar. playAnimation starts the opening animation
 * while the popup-config steps run, and it plays the closing animation once the last step reports.
 * playLoop and showTaskList set the status label or embed a TaskFragment, then start the progress
 * or result animation. Each animation receives the completion callback passed to its method.
 */
package app.module.scenes.scene.junk.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.device.util.createColoredText as highlight
import app.home.menu.config.Callback2
import app.home.menu.config.TripleConsumer
import app.core.recycler.BaseViewModel
import app.main.scenes.Layouts
import app.lockscreen.ResIds
import app.tools.databinding.NetworkCheckLayoutBinding
import app.tools.databinding.ScenesAnimBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.core.feature.scenes.task.ui.TaskFragment
import app.crash.FragmentCommitter
import codec.strings.StringDecoder as TextDecoder
import codec.strings.TextBuilder as StringHelper
import com.vellafen.sceneslib.ui.LottieFragment
import codec.strings.StringDecoder

class ConnectingFragment : LottieFragment() {

    /**
     * notifyVisibilityChanged forwards its completion flag here; while the field is null that call
     * does nothing.
     */
    private var valueCallback: Callback2<Boolean>? = null

    override fun notifyVisibilityChanged(completed: Boolean) {


        valueCallback?.accept(completed)
    }

    override fun getLayoutId(): Int {
        return Layouts.scenes_fragment_scenes_anim
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping the provider to requireActivity() gives every fragment of the same activity that
        // asks for JunkViewModel the same instance; it throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get<JunkViewModel>(
            JunkViewModel::class.java
        )
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {


        // highlight takes the base text, the words to color and a color parsed by
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        val remindText = highlight(
            TextDecoder.decode(byteArrayOf(), 160),
            arrayOf(StringDecoder.decode(byteArrayOf(), 144)),
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 177))
        )
        (mBinding as NetworkCheckLayoutBinding).watchTipInclude.tvRemind.setText(remindText)

        (mModel as JunkViewModel).awardAmount.observe(viewLifecycleOwner) {
        }


        (mBinding as NetworkCheckLayoutBinding).headerInclude.titleBar.setBackgroundResource(android.R.color.transparent)

        (mBinding as NetworkCheckLayoutBinding).headerInclude.toolbar.setTitle((mModel as JunkViewModel).sceneInfo().title)
        (mBinding as NetworkCheckLayoutBinding).headerInclude.toolbar.setNavigationIcon(null)
    }

    override fun playAnimation(valueCallback: Callback2<Boolean>) {
        (mModel as JunkViewModel).playStartAnim((mBinding as NetworkCheckLayoutBinding).networkCheckLottie, valueCallback)
        (mModel as JunkViewModel).runSteps(
            (mModel as JunkViewModel).sceneData().getPopupConfig(),
            object : TripleConsumer<Int?, Int?, Boolean> {
                // state is taken as the step count and index as the zero-based step; for example,
                // with state 3 the closing animation starts only when index reaches 2. A null in
                // either argument throws a NullPointerException at the !! operator.
                override fun accept(state: Int?, index: Int?, isBackFree: Boolean) {
                    // the last step has been reached
                    if (index!! >= state!! - 1) {
                        (mModel as JunkViewModel).playEndAnim((mBinding as NetworkCheckLayoutBinding).networkCheckLottie, valueCallback)
                    }
                }
            })
    }

    override fun playLoop(callback: Callback2<Boolean>) {
        // The label is built from a decoded prefix, the scene title and a decoded suffix, then the
        // progress animation starts.
        val statusView = (mBinding as NetworkCheckLayoutBinding).countText
        statusView.setText(
            StringHelper.textBuilder(byteArrayOf(), 89, statusView)
                .append((mModel as JunkViewModel).sceneInfo().title)
                .append(StringDecoder.decode(byteArrayOf(), 41)).toString()
        )
        (mModel as JunkViewModel).playProgressAnim((mBinding as NetworkCheckLayoutBinding).networkCheckLottie, callback)
    }

    override fun showTaskList(callback: Callback2<Boolean>) {
        // With a popup config the task list replaces the status label; without one, the label is
        // shown instead.
        if ((mModel as JunkViewModel).sceneData().getPopupConfig() != null) {
            (mBinding as NetworkCheckLayoutBinding).countText.visibility = View.GONE
            (mBinding as NetworkCheckLayoutBinding).recyclerContainer.visibility = View.VISIBLE
            // TaskFragment goes into the task_layout container of the child fragment manager with
            // an empty tag.
            FragmentCommitter.commitFragment(
                childFragmentManager,
                TaskFragment(),
                ResIds.task_layout,
                ""
            )
        } else {
            (mBinding as NetworkCheckLayoutBinding).countText.visibility = View.VISIBLE
            (mBinding as NetworkCheckLayoutBinding).recyclerContainer.visibility = View.GONE

            val statusView = (mBinding as NetworkCheckLayoutBinding).countText
            statusView.setText(
                StringHelper.labelBuilder(byteArrayOf(), 212, statusView)
                    .append((mModel as JunkViewModel).sceneInfo().title)
                    .append('\u4e2d').toString()
            )
        }
        (mModel as JunkViewModel).playResultAnim((mBinding as NetworkCheckLayoutBinding).networkCheckLottie, callback)
    }

    companion object {
        @JvmStatic
        fun getBindingOf(fragment: ConnectingFragment) = fragment.mBinding as ScenesAnimBinding

        init {
            // decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 3)
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }


}

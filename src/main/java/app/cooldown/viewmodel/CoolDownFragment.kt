/*
 * Runs a staged cool-down screen: a temperature label follows the progress LiveData of
 * CoolDownViewModel, while the Lottie animation phases are handed to a JunkViewModel taken from
 * mModel. Both view models come from ViewModelProvider with requireActivity(), so each instance is
 * shared for the host activity's lifetime. playAnimation plays the start animation and runs the
 * task steps, then plays the end animation at the last step. playLoop hides the temperature label
 * during the progress animation, and showTaskList shows it again, adds a TaskFragment and plays
 * the result animation.
 */
package app.cooldown.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseViewModel
import app.home.menu.config.Callback2
import app.home.menu.config.TripleConsumer
import app.crash.FragmentCommitter
import app.device.util.createColoredText as highlight
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import codec.strings.StringDecoder as StringCipher
import app.core.feature.scenes.task.ui.TaskFragment
import app.tools.R
import app.tools.databinding.CoolDownFragmentBinding
import com.vellafen.sceneslib.ui.LottieFragment
import codec.strings.StringDecoder

class CoolDownFragment : LottieFragment() {
    /**
     * The lookup is deferred until first use because requireActivity() throws while the fragment
     * is detached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory())
            .get(CoolDownViewModel::class.java)
    }

    var visibilityListener: Callback2<Boolean>? = null

    val coolDownViewModel: CoolDownViewModel
        get() = viewModelLazy.value


    /**
     * Each call repeats the lookup, but the provider returns the same activity-scoped
     * JunkViewModel every time.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory())
            .get(JunkViewModel::class.java)
    }


    val binding: CoolDownFragmentBinding
        get() = mBinding as CoolDownFragmentBinding

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_cool_down
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        coolDownViewModel.progress.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    // The nullable cast makes a null emission show as the text "null", and a
                    // non-Int value throws ClassCastException.
                    val integer = value as Int?
                    val temperatureTv = binding.temperatureTv
                    temperatureTv.text = integer.toString()
                }
            }
        )
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded colour string is not a
        // valid colour.
        val string = highlight(
            StringCipher.decode(byteArrayOf(), 34),
            arrayOf(
                StringDecoder.decode(byteArrayOf(), 239)
            ),
            Color.parseColor(
                StringCipher.decode(byteArrayOf(), 241)
            )
        )
        val tipTv = binding.tipLayout.tipTv
        tipTv.text = string
        (mModel as JunkViewModel).awardAmount.observe(this, VisibilityObserver(this))
        val backgroundView = binding.toolbarLayout.backgroundView
        backgroundView.setBackgroundResource(android.R.color.transparent)
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setTitle((mModel as JunkViewModel).sceneInfo().title)
        toolbar.setNavigationIcon(null)
    }

    override fun playAnimation(callback: Callback2<Boolean>) {
        val model = mModel as JunkViewModel
        model.playStartAnim(binding.lottieView, callback)
        (mModel as JunkViewModel).runSteps(
            coolDownViewModel.getTaskData(),
            object : TripleConsumer<Any, Any, Any> {
                override fun accept(total: Any, current: Any, done: Any) {
                    // With total 5, the calls for steps 0 to 3 do nothing, and step 4 (total minus
                    // one) starts playEndAnim with the same callback given to playStartAnim.
                    val totalValue = total as Int
                    val currentValue = current as Int
                    val finished = done as Boolean
                    // Finish once progress reaches the last step
                    if (currentValue >= totalValue - 1) {
                        (mModel as JunkViewModel).playEndAnim(binding.lottieView, callback)
                    }
                }
            }
        )
    }

    override fun playLoop(callback: Callback2<Boolean>) {
        val temperatureTv = binding.temperatureTv
        // This label stays gone until showTaskList sets it visible again, so the two calls must
        // come in that order.
        temperatureTv.visibility = View.GONE
        (mModel as JunkViewModel).playProgressAnim(binding.lottieView, callback)
    }

    override fun showTaskList(callback: Callback2<Boolean>) {
        val temperatureTv = binding.temperatureTv
        temperatureTv.visibility = View.VISIBLE
        coolDownViewModel.getTaskData()
        // The TaskFragment is committed into task_layout through the child fragment manager with
        // an empty tag.
        FragmentCommitter.instance.commitFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as JunkViewModel).playResultAnim(binding.lottieView, callback)
    }


    override fun notifyVisibilityChanged(visible: Boolean) {
        // Nothing happens when no listener has been set.
        visibilityListener?.accept(visible)
    }

    companion object {
        init {
            // Decoded when the class loads; the result is not used
            StringDecoder.decode(byteArrayOf(), 162)
        }
    }
}

/*
 * Runs a junk-cleaning scene screen. The selected Track list is read from ContentHolder into a
 * fragment-scoped scan model. Lottie animations and scene text go through an activity-scoped
 * ad-loading model, reached by casting mModel. The scan model's total size feeds the size and unit
 * labels. Three phase methods share those labels: playAnimation shows them, while playLoop and
 * showTaskList hide them.
 */
package app.junk.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.data.store.memory.holder.ContentHolder
import app.storage.util.FileUtils
import app.device.util.createColoredText as highlight
import codec.strings.StringDecoder as StringCodec
import codec.strings.TextBuilder as DecodedStringBuilder
import app.home.menu.config.Callback2 as Callback
import app.home.menu.config.Track
import app.core.recycler.BaseViewModel
import app.scenes.junk.R
import app.tools.databinding.FragmentJunkBinding
import ui.scenes.adloading.JunkViewModel as AdLoadingViewModel
import ui.scenes.adloading.ViewModelFactory
import app.core.feature.scenes.task.ui.TaskFragment
import app.crash.FragmentCommitter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import codec.strings.StringDecoder

class JunkFragment : LottieFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so it is not shared with other
     * fragments.
     */
    val scanViewModel: JunkViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()
        ).get(JunkViewModel::class.java)
    }

    /**
     * Set only by newInstance; otherwise it stays null and visibility changes are dropped by the
     * safe call.
     */
    var resultCallback: Callback<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_junk

    override fun notifyVisibilityChanged(toggled: Boolean) {
        resultCallback?.accept(toggled)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same
     * AdLoadingViewModel instance.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(AdLoadingViewModel::class.java)
    }


    override fun initData() {
        // The as? cast gives null when the stored value is missing or is not a List, and setItems
        // receives that null unchanged.
        val selectedItems = ContentHolder.obtain().get(StringCodec.decode(byteArrayOf(), 235)) as? List<Track>
        scanViewModel.setItems(selectedItems)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each size value
        // is split into a number label and a unit label.
        scanViewModel.totalSizeData.observe(viewLifecycleOwner, Observer {
            binding.sizeText.text = FileUtils.formatSize(it)
            binding.unitText.text = FileUtils.formatSizeUnit(it)
        })
    }


    companion object {
        fun newInstance(callback: Callback<Boolean>): JunkFragment = JunkFragment().apply { resultCallback = callback }
    }

    /**
     * Casts on every access and throws if mBinding is null or is another binding type.
     */
    val binding: FragmentJunkBinding
        get() = mBinding as FragmentJunkBinding

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the decoded color string cannot be
        // parsed.
        val content = highlight(
            StringDecoder.decode(byteArrayOf(), 143),
            arrayOf(StringDecoder.decode(byteArrayOf(), 60)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 213))
        )
        //设置标题
        binding.header.titleText.text = content
        (mModel as AdLoadingViewModel).awardAmount.observe(
            this,
            VisibilityObserver(this)
        )
        binding.titleBar.titleBarBg.setBackgroundResource(android.R.color.transparent)

        binding.titleBar.toolbar.apply {
            // The toolbar shows the scene subtitle and no navigation icon.
            title = (mModel as AdLoadingViewModel).sceneInfo().subtitle
            navigationIcon = null
        }
    }

    /**
     * The end animation starts only once index reaches count - 1, so with 4 categories it plays at
     * index 3.
     */
    override fun playAnimation(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.VISIBLE
        binding.unitText.visibility = View.VISIBLE
        binding.sizeLabel.visibility = View.VISIBLE
        (mModel as AdLoadingViewModel).playStartAnim(binding.lottieView, callback)

        // 绑定分类列表显示
        val group = scanViewModel.buildCategories()
        (mModel as AdLoadingViewModel).runSteps(group) { count, index, _ ->
            // 展示到最后一项后再绑定广告
            if (index >= count - 1) {
                (mModel as AdLoadingViewModel).playEndAnim(
                    binding.lottieView,
                    callback
                )
            }
        }
    }


    /**
     * Builds the number and unit with no separator between them. The scene text depends on whether
     * ScenesManager is active: the size string is embedded only in the active branch.
     */
    override fun playLoop(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.sizeLabel.visibility = View.GONE

        //计算总体大小数值

        val content = "${FileUtils.formatSize(scanViewModel.totalSize)}${
            FileUtils.formatSizeUnit(
                scanViewModel.totalSize
            )
        }"
        (mModel as AdLoadingViewModel).sceneInfo()
            .update(
                if (ScenesManager.getInstance().isActive) {
                    // The size string is appended between decoded parts, and the value returned by
                    // finishDecoded becomes the scene text.
                    val builder = StringBuilder()
                    DecodedStringBuilder.appendDecoded(byteArrayOf(), 236, builder, content)
                    DecodedStringBuilder.finishDecoded(byteArrayOf(), 250, builder)
                } else StringDecoder.decode(byteArrayOf(), 122)
            )

        (mModel as AdLoadingViewModel).playProgressAnim(
            binding.lottieView, callback
        )
    }

    override fun showTaskList(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.sizeLabel.visibility = View.GONE

        // Called for its effect on the scan model; the returned categories are not used here.
        scanViewModel.buildCategories()
        // 显示清理任务列表
        FragmentCommitter.instance.commitFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as AdLoadingViewModel).playResultAnim(
            binding.lottieView, callback
        )
    }


    /**
     * Adds nothing beyond the superclass behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

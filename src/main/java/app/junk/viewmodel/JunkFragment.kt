package app.junk.viewmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.core.util.data.holder.ContentHolder
import app.storage.util.FileUtils
import app.common.core.util.display.format.highlight
import codec.strings.StringDecoder as StringCodec
import codec.strings.TextBuilder as DecodedStringBuilder
import app.scenes.common.callback.Callback
import app.core.recycler.BaseViewModel
import app.scenes.junk.R
import app.tools.databinding.FragmentJunkBinding
import app.scenes.junk.ui.adloading.AdLoadingViewModel
import ui.scenes.adloading.ViewModelFactory
import app.scenes.junk.ui.adloading.task.TaskFragment
import app.crash.FragmentCommitter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import codec.strings.StringDecoder

class JunkFragment : LottieFragment() {

    val scanViewModel: JunkViewModel by lazy {
        ViewModelProvider(this, JunkViewModelFactory()
        ).get(JunkViewModel::class.java)
    }

    var resultCallback: Callback<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_junk

    override fun onBoostToggled(toggled: Boolean) {
        resultCallback?.accept(toggled)
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(AdLoadingViewModel::class.java)
    }


    override fun initData() {
        val selectedItems = ContentHolder.getInstance().get(StringCodec.decode(byteArrayOf(), 235)) as? List<*>
        scanViewModel.setItems(selectedItems)
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        scanViewModel.totalSizeData.observe(viewLifecycleOwner, Observer {
            binding.sizeText.text = FileUtils.formatSize(it)
            binding.unitText.text = FileUtils.formatSizeUnit(it)
        })
    }


    companion object

    private val binding: FragmentJunkBinding
        get() = mBinding as FragmentJunkBinding

    override fun initView() {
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
            title = (mModel as AdLoadingViewModel).sceneItem().subtitle
            navigationIcon = null
        }
    }

    override fun showAd(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.VISIBLE
        binding.unitText.visibility = View.VISIBLE
        binding.sizeLabel.visibility = View.VISIBLE
        (mModel as AdLoadingViewModel).loadAd(binding.lottieView, callback)

        // 绑定分类列表显示
        val group = scanViewModel.buildCategories()
        (mModel as AdLoadingViewModel).bindGroup(group) { count, index, _ ->
            // 展示到最后一项后再绑定广告
            if (index >= count - 1) {
                (mModel as AdLoadingViewModel).bindAd(
                    binding.lottieView,
                    callback
                )
            }
        }
    }


    override fun showResult(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.sizeLabel.visibility = View.GONE

        //计算总体大小数值

        val content = "${FileUtils.formatSize(scanViewModel.totalSize)}${
            FileUtils.formatSizeUnit(
                scanViewModel.totalSize
            )
        }"
        (mModel as AdLoadingViewModel).sceneItem()
            .setHint(
                if (ScenesManager.getInstance().isActive) {
                    val builder = StringBuilder()
                    DecodedStringBuilder.appendDecoded(byteArrayOf(), 236, builder, content)
                    DecodedStringBuilder.finishDecoded(byteArrayOf(), 250, builder)
                } else StringDecoder.decode(byteArrayOf(), 122)
            )

        (mModel as AdLoadingViewModel).bindResult(
            binding.lottieView, callback
        )
    }

    override fun showTasks(callback: Callback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.sizeLabel.visibility = View.GONE

        scanViewModel.buildCategories()
        // 显示清理任务列表
        FragmentCommitter.commitFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as AdLoadingViewModel).bindTask(
            binding.lottieView, callback
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a landing screen whose style is picked at random from the styles that the scene strategy
 * and the scene manager currently allow. The top card and the bottom guide are drawn into their
 * containers from the activity-scoped model's scene data, using that one style. The toolbar
 * navigation button and the back key both log a click event with the same field set, route
 * elsewhere and finish the host activity.
 */
package app.scenes.news

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.core.widget.style.common.util.ThemeUtils as ThemeColors
import app.cache.probe.EventTracker.onEvent as onceEventReport
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import codec.strings.StringDecoder as StringCodec
import app.core.recycler.BaseBindingFragment
import com.tools.scenes.R
import com.tools.scenes.databinding.SceneLandingNewsBinding
import app.scenes.guide.BaseScene
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import codec.strings.StringDecoder as TextCipher

class LandingNewsFragment : BaseBindingFragment<SceneLandingNewsBinding, JunkViewModel>() {

    /**
     * 展示哪个落地页：从满足条件的样式中随机选一个
     */
    private val sceneStyle: ScenesLandingStyle = run {
        val scenesList = ArrayList<ScenesLandingStyle>().apply {
            if (ScenesManager.sceneStrategy.isShowNormalScenesGuide()) {
                add(ScenesLandingStyle.SPEED)
            }
            if (ScenesManager.sceneStrategy.isShowClearScenesGuide()) {
                add(ScenesLandingStyle.CLEAN)
            }
            if (ScenesManager.instance.isNewsGuideEnabled()) {
                add(ScenesLandingStyle.NEWS)
            }
        }
        // If none of the three checks passes, the list is empty and random() throws
        // NoSuchElementException, so creating the fragment fails.
        scenesList.random()
    }

    override fun getViewModel() =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)

    override fun getLayoutId() = R.layout.scenes_fragment_landing_news

    override fun initView() {
        // 返回键拦截处理
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback())
        // 头部
        mBinding.header.headerBackground.setBackgroundResource(
            ThemeColors.getBackgroundRes(
                requireContext()
            )
        )
        mBinding.header.toolbar.title = mModel.sceneInfo().subtitle
        // 点击事件
        mBinding.header.toolbar.setNavigationOnClickListener {
            // Reports before finishing, because the report reads scene data through the model.
            reportLandingClick(this)
            ARouter.getInstance()
                .build(TextCipher.decode(byteArrayOf(), 94))
                .navigation()
            requireActivity().finish()
        }
        // 顶部布局
        val scene = mModel.sceneData()
        // The top card and the bottom guide get the same sceneStyle, so both match one chosen
        // style.
        scene.showLandingStyle(requireActivity(), mBinding.cardContainer, sceneStyle)
        // 底部布局
        mModel.sceneData().showGuideFragment(requireActivity(), mBinding.bottomContainer, sceneStyle)
    }

    override fun initData() {
    }

    /**
     * Created enabled, so the back key is intercepted as soon as the callback is added.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            reportLandingClick(this@LandingNewsFragment)
            ARouter.getInstance()
                .build(StringCodec.decode(byteArrayOf(), 200))
                .navigation()
            requireActivity().finish()
        }
    }

    companion object {
        init {
            // 类加载时解码一次，结果不使用
            TextCipher.decode(byteArrayOf(), 224)
        }

        fun reportLandingClick(fragment: LandingNewsFragment) {
            val scene: BaseScene = fragment.mModel.sceneData()
            val guide = scene.getSceneState()

            val eventMap: HashMap<String, String> = HashMap()
            var cleanedNames = ""
            for (type in scene.sceneIds) {
                // Each name gets a trailing "+", so two ids named A and B give "A+B+".
                cleanedNames += scene.getSceneName(type) + "+"
            }
            // Only guide types 201 and 202 add an entry; any other type adds neither.
            when (scene.guideType) {
                201 -> {
                    eventMap[StringCodec.decode(byteArrayOf(), 242)] = cleanedNames
                }
                202 -> {
                    eventMap[StringCodec.decode(byteArrayOf(), 152)] = TextCipher.decode(byteArrayOf(), 178)
                }
            }

            eventMap[StringCodec.decode(byteArrayOf(), 160)] = guide.subtitle
            eventMap[StringCodec.decode(byteArrayOf(), 181)] = TextCipher.decode(byteArrayOf(), 107)
            onceEventReport(
                TextCipher.decode(byteArrayOf(), 198),
                eventMap
            )
        }
    }


}

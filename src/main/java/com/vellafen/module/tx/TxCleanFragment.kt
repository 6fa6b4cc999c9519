/*
 * Builds a junk-cleaning screen for one cleanMode. initData fills a header, an expandable list of
 * three file categories and up to three recommended scenes. It then picks a CleanScene by mode and
 * asks for two runtime permissions. On grant, installed non-system apps are searched for a package
 * tied to the mode: if found, the scene is cached and posted on SceneEventBus; otherwise the
 * header shows a looping animation and only the recommendations stay visible. A refusal finishes
 * the activity, and TxCleanEvent updates reach the item list on the main thread until
 * onDestroyView unregisters.
 */
package com.vellafen.module.tx

import android.animation.ValueAnimator
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import app.core.recycler.BaseBindingFragment as BaseMvvmFragment
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.CleanupFragmentTencentCleanBinding
import com.cleaner.scenes.clean.CleanScene
import com.cleaner.scenes.clean.CleanSceneEvent
import com.cleaner.scenes.clean.cache.SceneCache
import com.cleaner.scenes.clean.factory.CleanSceneFactory
import com.cleaner.scenes.event.SceneEventBus
import app.home.menu.config.Track as CleanTypeInfo
import app.scenes.guide.BaseScene as SceneInfo
import app.clean.action.CleanProgressObserver as CleanStateObserver
import app.clean.action.ToggleLoadingViewAction as HeaderCallback
import app.clean.action.NavigateAction as ItemCleanCallback
import app.clean.action.CleanResultLauncher as ItemClickCallback
import app.clean.action.SelectItemAction as ItemSelectCallback
import app.clean.action.ScanItemsListener as SceneCallback
import app.clean.action.CleanListObserver as SceneResultObserver
import app.ui.clean.header.ExpandableJunkContainer
import app.ui.clean.header.CleanHeaderView as TxHeaderContainer
import com.cleaner.tencent.event.TxCleanEvent
import app.net.model.PayInfo as CleanTypeItem
import analytics.Analytics as TxReporter
import com.cleaner.tencent.viewmodel.TxCleanViewModel
import codec.strings.StringDecoder
import app.base.di.AppComponentHolder as AppComponent
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.cache.probe.EventTracker as StatAgent
import com.tbruyelle.rxpermissions3.RxPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import codec.strings.StringDecoder as TextDecoder

/**
 * desc   : 腾讯主界面
 */
@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseMvvmFragment<CleanupFragmentTencentCleanBinding, TxCleanViewModel>() {

    /**
     * Only set for modes 2 and 4 in initData and stays null otherwise, so the result observer and
     * the installed branch are skipped through safe calls.
     */
    var cleanScene: CleanScene? = null

    /**
     * Holds 2 until initData reads the fragment argument; modes 2 and 4 each choose their own
     * scene factory method and package check.
     */
    var cleanMode = 2

    /**
     * Assigned in initData and read by onEvent, so events must arrive after initData has run.
     */
    internal lateinit var itemContainer: ExpandableJunkContainer

    /**
     * Assigned in initData before the permission request, so the not-installed branch can reset
     * its animation and title.
     */
    lateinit var headerContainer: TxHeaderContainer

    // item列表
    val itemList = ArrayList<CleanTypeInfo>()

    // 推荐container
    private lateinit var recommendContainer: RecommendViewContainer

    /**
     * Scoped to this fragment through the given Factory, so the same ViewModel is returned while
     * the fragment lives.
     */
    override fun getViewModel(): TxCleanViewModel =
        ViewModelProvider(this, TxCleanViewModel.Factory()).get(TxCleanViewModel::class.java)

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    /**
     * Left empty because every container needs cleanMode, which only initData reads from the
     * arguments.
     */
    override fun initView() {}

    override fun initData() {
        // Falls back to 2 only when there is no arguments bundle; a bundle without the key makes
        // getInt return 0 instead.
        cleanMode = arguments?.getInt(TextDecoder.decode(byteArrayOf(), 180)) ?: 2
        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        headerContainer = TxHeaderContainer(
            requireActivity(),
            cleanMode,
            HeaderCallback(this)
        ).apply {
            // Header and list take the same config from TxUiHelper, so both match the mode.
            animationData = TxUiHelper.getUiConfig(cleanMode)
        }
        val headerView = headerContainer.rootView
        // Clearing first keeps a rebuilt view from holding two header views.
        mBinding.headerLayout.removeAllViews()
        mBinding.headerLayout.addView(headerView)
        // 初始化 列表
        itemContainer =
            ExpandableJunkContainer(
                requireActivity(),
                ItemClickCallback(this),
                ItemSelectCallback(this),
                ItemCleanCallback(this)
            ).apply {
                mode = cleanMode
            }
        mBinding.listLayout.addView(itemContainer.rootView)
        // Three fixed categories with ids 2, 3 and 4, each with an icon and two texts; the list
        // replaces the bottom adapter's items as a whole.
        val typeList = ArrayList<CleanTypeItem>()
        typeList.add(
            CleanTypeItem(
                2,
                R.drawable.cleanup_icon_img,
                StringDecoder.decode(byteArrayOf(), 145),
                TextDecoder.decode(byteArrayOf(), 93)
            )
        )
        typeList.add(
            CleanTypeItem(
                3,
                R.drawable.cleanup_icon_video,
                StringDecoder.decode(byteArrayOf(), 238),
                TextDecoder.decode(byteArrayOf(), 227)
            )
        )
        typeList.add(
            CleanTypeItem(
                4,
                R.drawable.cleanup_icon_document,
                TextDecoder.decode(byteArrayOf(), 63),
                StringDecoder.decode(byteArrayOf(), 148)
            )
        )
        itemContainer.bottomAdapter.items = typeList
        itemContainer.uiConfig = TxUiHelper.getUiConfig(cleanMode)
        //初始化推荐
        recommendContainer = RecommendViewContainer(requireActivity())
        mBinding.recommendLayout.addView(recommendContainer.rootView)
        val sceneInfo = ScenesManager.instance.getScene(cleanMode)
        val recommendList = ArrayList<SceneInfo>()
        if (sceneInfo != null) {
            // 随机取最多3个推荐场景
            val recommendTypes = sceneInfo.getRecommendedSceneIds().shuffled().take(3)
            // Ids are turned into Int before lookup and ids without a registered scene are
            // dropped, so a shuffled pick of three ids with one unknown leaves two entries.
            for (number in recommendTypes) {
                val recommend = ScenesManager.instance.getScene(number.toInt())
                if (recommend != null) {
                    recommendList.add(recommend)
                }
            }
        }
        // Called even when the list is empty, which happens when the current mode has no scene.
        recommendContainer.updateData(
            recommendContainer.context,
            recommendList
        )
        // Progress values from the ViewModel's interval stream go to CleanStateObserver for as
        // long as this fragment lives.
        mModel.intervalLiveData.observe(this, CleanStateObserver(this))
        val sceneCallback = SceneCallback()
        // Any mode other than 2 or 4 leaves cleanScene null, so no result observer is attached and
        // a later grant caches nothing.
        when (cleanMode) {
            2 -> {
                cleanScene = CleanSceneFactory.createPrimaryScene(sceneCallback)
            }
            4 -> {
                cleanScene = CleanSceneFactory.createSecondaryScene(sceneCallback)
            }
        }
        cleanScene?.resultLiveData?.observe(this, SceneResultObserver(this))
        // Runs last, so the scene and header already exist when the grant callback uses them.
        requestPermissions()
    }

    /**
     * Asks for both permissions at once; RxPermissions' request emits one boolean that is true
     * only when every permission is granted. The subscription is kept in permissionRequest so
     * onDestroyView can dispose it. On grant the mode is read again from the arguments and decides
     * which package counts as installed.
     */
    private fun requestPermissions() {
        permissionRequest = RxPermissions(this)
            .request(
                TextDecoder.decode(byteArrayOf(), 249),
                TextDecoder.decode(byteArrayOf(), 174)
            )
            .subscribe { granted ->
                if (granted) {
                    cleanMode =
                        arguments?.getInt(StringDecoder.decode(byteArrayOf(), 27)) ?: 2
                    val mode = cleanMode
                    val context = AppComponent.baseAppComponent.context()
                    // 已安装的非系统应用（不含自身）
                    val appList = ArrayList<PackageInfo>()
                    val packageManager = context.packageManager
                    val installedPackages = packageManager.getInstalledPackages(0)
                    for (info in installedPackages) {
                        if (info != null) {
                            val applicationInfo = info.applicationInfo
                            // Keeps only apps other than this one whose flags lack FLAG_SYSTEM;
                            // flags 0x81 AND FLAG_SYSTEM (0x1) give 1, so such an app is excluded.
                            if (applicationInfo != null && info.packageName != context.packageName
                                && (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                            ) {
                                appList.add(info)
                            }
                        }
                    }
                    var installed = false
                    // Each mode compares against its own package name; for any other mode
                    // installed stays false and the recommendation branch runs.
                    when (mode) {
                        2 -> {
                            for (info in appList) {
                                if (info.packageName == TextDecoder.decode(byteArrayOf(), 209)) {
                                    installed = true
                                }
                            }
                        }
                        4 -> {
                            for (info in appList) {
                                if (info.packageName == TextDecoder.decode(byteArrayOf(), 74)) {
                                    installed = true
                                }
                            }
                        }
                    }
                    if (installed) {
                        // Logs, reports the scene type as an event parameter, caches the scene and
                        // posts a CleanSceneEvent with a null second argument.
                        cleanScene?.let {
                            Log.d(
                                StringDecoder.decode(byteArrayOf(), 24),
                                TextDecoder.decode(byteArrayOf(), 54)
                            )
                            // Types 2 and 4 map to their own page labels and any other type to a
                            // shared fallback; the else branch repeats this mapping keyed by
                            // cleanMode.
                            val infoPage = when (it.type) {
                                2 -> {
                                    StringDecoder.decode(byteArrayOf(), 162)
                                }
                                4 -> {
                                    StringDecoder.decode(byteArrayOf(), 241)
                                }
                                else -> {
                                    StringDecoder.decode(byteArrayOf(), 116)
                                }
                            }
                            val params = ArrayMap<String, String>()
                            params[TextDecoder.decode(byteArrayOf(), 199)] = infoPage
                            StatAgent.onEvent(StringDecoder.decode(byteArrayOf(), 44), params)
                            // Cached before posting, so whoever handles the event can find the
                            // scene in the map by its type.
                            SceneCache.instance.sceneMap[it.type] = it
                            SceneEventBus.post(CleanSceneEvent(it, null))
                        }
                    } else {
                        // 未安装对应应用时直接显示推荐
                        val headContainer = headerContainer
                        // Stops any running animation and rewinds to the first frame; the asset
                        // folder and animation file are set only when none is loaded yet, looping
                        // without end.
                        headContainer.binding.animationView.also { lottieWhite ->
                            lottieWhite.cancelAnimation()
                            lottieWhite.setProgress(0f)
                            if (lottieWhite.animation == null) {
                                lottieWhite.repeatCount = ValueAnimator.INFINITE
                                lottieWhite.repeatMode = LottieDrawable.RESTART
                                lottieWhite.imageAssetsFolder =
                                    headContainer.animationData?.scheme
                                lottieWhite.setAnimation(headContainer.animationData?.username)
                            }
                        }
                        headContainer.binding.titleText.let { textView ->
                            textView.text = headContainer.animationData?.password
                        }
                        // Hides the scan area and the item list and shows the recommendations in
                        // their place.
                        headContainer.binding.scanLayout.visibility =
                            View.GONE
                        mBinding.recommendLayout.visibility = View.VISIBLE
                        mBinding.listLayout.visibility = View.GONE
                        TxReporter.sendEvent(
                            TextDecoder.decode(byteArrayOf(), 244), when (cleanMode) {
                                2 -> {
                                    StringDecoder.decode(byteArrayOf(), 162)
                                }
                                4 -> {
                                    StringDecoder.decode(byteArrayOf(), 241)
                                }
                                else -> {
                                    StringDecoder.decode(byteArrayOf(), 116)
                                }
                            }
                        )
                    }
                } else {
                    // Denying either permission closes the whole host activity, not just this
                    // fragment.
                    requireActivity().finish()
                }
            }
    }


    // the permission answer reaches no page whose view is gone
    private var permissionRequest: io.reactivex.rxjava3.disposables.Disposable? = null

    /**
     * Unregistering mirrors the guarded register in initData, so a later initData on a new view
     * registers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        permissionRequest?.dispose()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so the list's views are updated on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventClean: TxCleanEvent) {
        // Passes the event's type and value straight through; matching them to list entries
        // happens inside ExpandableJunkContainer.
        itemContainer.updateItemsOfType(
            eventClean.type,
            eventClean.value
        )
    }

    companion object {

        const val defaultFlag = 0

        init {
            StringDecoder.decode(byteArrayOf(), 13)
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }

}

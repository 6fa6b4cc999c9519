/*
 * Runs a video cleanup screen with two pages, each a cleanup list fragment, shown in a ViewPager
 * and linked to a TabLayout whose tabs get custom views from TabDialogHelper. Selected items come
 * from the shared SelectionStore singleton, and the media data from a ViewModel tied to the
 * activity. The clean button reports an analytics event and opens a dialog whose confirm path
 * shows a loading dialog and runs a VideoListLoader. The quick clean button skips the dialog and
 * runs three suspending steps in order through a StepRunner. Both buttons do nothing while the
 * selection is empty.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseBindingFragment
import app.ui.base.util.getAppContext
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.DrawAdHolder
import app.tab.popup.TabPagerAdapter
import analytics.Analytics
import app.meldedor.ui.CleanListObserver
import app.meldedor.cleanup.ui.CleanupPageFragment as CyleLorFragment
import app.meldedor.ui.ResetVideoCleanAction
import app.meldedor.ui.SelectVideoModeAction
import app.meldedor.ui.ShowCleanResultAction
import app.meldedor.ui.ShowTipAction
import app.meldedor.ui.TabSelectListener
import app.meldedor.ui.VideoCleanObserver
import app.meldedor.ui.VideoListLoader
import app.meldedor.ui.DocumentPageChangeListener as VideoPageChangeListener
import app.tab.state.SelectionStore
import app.ui.util.TabDialogHelper
import app.gallery.trash.TrashManager
import app.meldedor.media.CyleLorViewModel
import app.gallery.media.query.MediaStoreWriter
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.module.widget.TxTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO
import ooOoOo00.oo0o0O0O.oooO0oO.ooOooO
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * @Description :
 * 视频清理
 */
class VideoCleanFragment : BaseBindingFragment<DrawAdHolder, CyleLorViewModel>() {

    /**
     * Static accessors that hand the binding and model of a given fragment to code outside this
     * class.
     */
    companion object {
        /**
         * Index of the page shown first; it is applied to the ViewPager at the end of initView.
         */
        const val initialTab = 0

        fun bindingOf(fragment: VideoCleanFragment): DrawAdHolder = fragment.mBinding

        fun modelOf(fragment: VideoCleanFragment): CyleLorViewModel = fragment.mModel
    }

    /**
     * Custom tab views, filled in initView; entry i becomes the custom view of tab i.
     */
    var tabs = mutableListOf<TxTab>()
    var tabFactory = TabDialogHelper()

    var trashManager: TrashManager? = null
    /**
     * Holds the last VideoListLoader started from the clean dialog; it stays null until the
     * confirm path runs.
     */
    var pendingTask: Runnable? = null
    var cleanCallback: (() -> Unit)? = null


    override fun getLayoutId() = R.layout.cleanup_fragment_video_clean

    /**
     * The provider is built from requireActivity(), so every fragment in the same activity gets
     * the same CyleLorViewModel instance and the same media state.
     */
    override fun getViewModel(): CyleLorViewModel {
        return ViewModelProvider(requireActivity(), CyleLorViewModel.Factory())
            .get(CyleLorViewModel::class.java)
    }

    /**
     * Both observers take this fragment as owner, so they stop getting updates once the fragment's
     * lifecycle is destroyed.
     */
    override fun initData() {
        SelectionStore.getInstance().selectionLiveData
            .observe(this, CleanListObserver(this))
        mModel.mediaLiveData.observe(this, VideoCleanObserver<Any?>(this))
    }

    /**
     * Builds the pages first, then the tabs, because setupWithViewPager creates the tabs from the
     * adapter's pages and the custom views can only be set after that.
     */
    override fun initView() {
        val items = ArrayList<Fragment>().also {
            it.add(
                CyleLorFragment.newInstance(
                    tabFactory.primaryMenuIds, true,
                    ooOooO(byteArrayOf(), 0)
                )
            )
            it.add(
                CyleLorFragment.newInstance(
                    tabFactory.secondaryMenuIds, false,
                    oooO0oO(byteArrayOf(), 215)
                )
            )
        }

        mBinding.viewPager.adapter = TabPagerAdapter(items, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(VideoPageChangeListener(this))

        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        mBinding.tabLayout
            .setupWithViewPager(mBinding.viewPager)

        // Falls back to 0 if no adapter is set, which would skip the custom view loop; with the
        // two pages above it is 2.
        val itemCount: Int = mBinding.viewPager.adapter?.count ?: 0

        run {
            tabs.add(
                tabFactory.createTab(
                    ooOooO(byteArrayOf(), 156),
                    tabFactory.processTabDesc(
                        SelectVideoModeAction(this),
                        ResetVideoCleanAction(this)
                    )
                )
            )

            tabs.add(
                tabFactory.createTab(
                    oooO0oO(byteArrayOf(), 197),
                    tabFactory.createTabItems(
                        ShowTipAction(this),
                        ShowCleanResultAction(this)
                    )
                )
            )

            // tabs must hold at least itemCount entries, since tabs[i] is read for each page; here
            // 2 pages match the 2 tabs just added.
            for (i in 0 until itemCount) {
                mBinding.tabLayout
                    .getTabAt(i)
                    ?.apply {
                        customView = tabs[i]
                    }
            }
        }

        // With two pages, a limit of 2 keeps both page fragments alive when the user switches
        // between them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = initialTab


        mBinding.cleanButton.setOnClickListener {
            SelectionStore.getInstance().selectedItems.let { pending ->
                if (pending.isEmpty()) return@setOnClickListener

                // 埋点
                val type = when (mModel.mode) {
                    2 -> oooO0oO(byteArrayOf(), 162)
                    4 -> oooO0oO(byteArrayOf(), 241)
                    else -> oooO0oO(byteArrayOf(), 116)
                }
                Analytics.sendEvent(
                    oooO0oO(byteArrayOf(), 120),
                    type
                )

                // The first callback logs an event, shows a loading dialog that ignores outside
                // touches and starts a VideoListLoader; the second callback only logs a different
                // event.
                tabFactory.showNormalDialog(
                    requireActivity(),
                    pending,
                    {
                        // 埋点
                        val type2 = when (mModel.mode) {
                            2 -> oooO0oO(byteArrayOf(), 162)
                            4 -> oooO0oO(byteArrayOf(), 241)
                            else -> oooO0oO(byteArrayOf(), 116)
                        }
                        Analytics.sendEvent(
                            oooO0oO(byteArrayOf(), 242),
                            type2
                        )

                        showLoading(ooOooO(byteArrayOf(), 133))
                        setCanceledOnTouchOutside(false)
                        val task = VideoListLoader(this)
                        // The loader is stored before run() is called, so the field already points
                        // at it while it runs.
                        pendingTask = task
                        task.run()
                    },
                    {
                        // 埋点
                        val type2 = when (mModel.mode) {
                            2 -> oooO0oO(byteArrayOf(), 162)
                            4 -> oooO0oO(byteArrayOf(), 241)
                            else -> oooO0oO(byteArrayOf(), 116)
                        }
                        Analytics.sendEvent(
                            ooOooO(byteArrayOf(), 134),
                            type2
                        )
                    },
                    oooO0oO(byteArrayOf(), 51)
                )
            }
        }

        // Unlike the clean button, no dialog is shown; the loading dialog opens at once and the
        // steps below start right away.
        mBinding.quickCleanButton.setOnClickListener {
            SelectionStore.getInstance().selectedItems.let { pending ->
                if (pending.isEmpty()) return@setOnClickListener
                // 埋点
                val type1 = when (mModel.mode) {
                    2 -> oooO0oO(byteArrayOf(), 162)
                    4 -> oooO0oO(byteArrayOf(), 241)
                    else -> oooO0oO(byteArrayOf(), 116)
                }
                Analytics.sendEvent(
                    oooO0oO(byteArrayOf(), 231),
                    type1
                )
                showLoading(ooOooO(byteArrayOf(), 228))
                setCanceledOnTouchOutside(false)

                // Steps run in order: delete the files, show progress, then close the loading dialog
                val runner = StepRunner(null)
                runner.add(object : StepRunner.Action() {
                    // suspendCoroutine holds the runner's coroutine until next.resume(true) is
                    // called from the launched IO job.
                    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                        val next = StepRunner.StepContinuation(continuation)
                        viewScope.launch(Dispatchers.IO) {
                            // Each selected item's filePath is passed to a new MediaStoreWriter in
                            // turn, on the IO dispatcher, before the fixed delay starts.
                            for (item in pending) {
                                MediaStoreWriter().addToMediaStore(getAppContext(), item.filePath)
                            }
                            // Together with the 1000 ms in the next step, the user sees at least
                            // 3000 ms of loading even when the media work is instant.
                            delay(2000)
                            next.resume(true)
                        }
                    }
                })
                runner.add(object : StepRunner.Action() {
                    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                        val next = StepRunner.StepContinuation(continuation)
                        viewScope.launch {
                            // The loading text is changed on the main thread, because this launch
                            // does not set a dispatcher itself.
                            withContext(Dispatchers.Main) {
                                showLoading(ooOooO(byteArrayOf(), 71))
                            }
                            delay(1000)
                            next.resume(true)
                        }
                    }
                })
                // The last step resumes right away, after hideLoading, so the runner finishes as
                // soon as the dialog is closed.
                runner.add(object : StepRunner.Action() {
                    override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                        val next = StepRunner.StepContinuation(continuation)
                        hideLoading()
                        next.resume(true)
                    }
                })
                // The runner is started in scope rather than in viewScope, while the IO and delay
                // work inside the first two steps is launched in viewScope.
                scope.launch {
                    runner.run()
                }
            }
        }


    }
}

/*
 * Abstract base for one guide scene: a subclass supplies createSceneState, and the base caches the
 * result in sceneState and reads its type, subtitle and timestamp from there.
 * startGuideIfPermitted runs requestStoragePermission when needsPermission is true, then calls
 * launchScene. launchScene starts ScenesLandingActivity with this scene's type and up to three
 * recommended scene ids, then markGuideShown records an event and stamps the time. Recommendations
 * come from the ScenesManager scene list, minus excluded ids, scenes shown in the last five
 * minutes and scenes with guideShown set. The show methods commit header and content fragments
 * into a container, chosen by the landing style's ordinal.
 */
package app.scenes.guide

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.SpannableString
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.cache.probe.EventTracker
import app.home.menu.config.Callback2
import app.base.common.callback.ResultCallback
import app.device.util.createSizedText
import com.vellafen.sceneslib.R.drawable as SceneRes
import sdk.logging.ErrorLogger as ScenesLogger
import app.model.Group2 as DrawAdHolder
import app.model.Envelope
import app.model.IntPair
import app.model.ParcelableItem
import app.model.SceneItem
import app.base.scenes.permission.PermissionResultConsumer
import app.guard.core.ScenesCleaner
import app.base.scenes.ui.landing.fragment.content.BlankContentFragment
import app.base.scenes.ui.landing.fragment.content.ScenesContentFragment
import app.base.scenes.ui.landing.fragment.header.BlankHeaderFragment
import app.base.scenes.ui.landing.fragment.header.CleanHeaderFragment
import app.base.scenes.ui.landing.fragment.header.ScenesHeaderFragment
import app.base.scenes.ui.landing.permission.PermissionGuideFragment
import app.permission2.UriPermissionHelper
import app.crash.FragmentCommitter
import app.base.di.AppComponentHolder.baseAppComponent
import app.storage.util.FileUtils
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.NoWhenBranchMatchedException
import kotlin.random.Random
import launcher.scene.page.ScenesLandingActivity

// 场景功能抽象基类
abstract class BaseScene {
    // 记录场景功能页面的Id列表
    var sceneIds: List<Int> = ArrayList()

    /**
     * Stays 0 until showGuideFragment sets it: 0xCA with blank content, or 0xC9 with the scene
     * list content.
     */
    var guideType = 0

    var resultCallback: ((Boolean) -> Unit)? = null

    // 标记场景功能已展示
    fun markGuideShown(sceneName: String = getSceneState().subtitle) {
        // The same sceneName is passed both when params is built and as the value put into it.
        val params = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o00o0O0(byteArrayOf(), 206, sceneName)
        params.put(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 183), sceneName)
        // 记录到埋点系统
        EventTracker.dispatchEvent(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 109), params)
        // params is emptied right after dispatchEvent returns, so it is not reused for any later
        // event.
        params.clear()

        // 更新展示时间戳
        getSceneState().timestamp = System.currentTimeMillis()

        // Runs after the timestamp update, so by this point the scene already falls inside the
        // five-minute window of getUnshownSceneIds.
        ScenesCleaner.instance.clearIfNeeded(false)
    }

    /**
     * The setter only stores the value and nothing in this class sets it, but getUnshownSceneIds
     * skips every scene whose flag is true.
     */
    var guideShown: Boolean = false
        set(value) {
            field = value
        }

    @JvmField
    var sceneState: SceneItem? = null
    abstract fun createSceneState(): SceneItem
    open fun getExcludedSceneIds(): MutableList<Int> {
        // The list depends on ScenesManager's scenesType ordinal: ordinal 0 also excludes 27 and
        // ordinal 1 does not. Both lists add this scene's own type, so a scene never recommends
        // itself, and any other ordinal throws NoWhenBranchMatchedException.
        return when (ScenesManager.Companion.getInstance().scenesType.ordinal) {
            0 ->
                arrayListOf(17, 20, 18, 27, 28, 29, getSceneState().type)
            1 ->
                arrayListOf(17, 20, 18, 28, 29, getSceneState().type)
            else ->
                throw NoWhenBranchMatchedException()
        }
    }
    /**
     * Walks the scene list, whose keys are scene ids. For example, a scene last stamped six
     * minutes ago gives 360000 ms, which is not below 300000, so it is kept unless its guideShown
     * is set.
     */
    open fun getUnshownSceneIds(): List<Int> {
        val result =  mutableListOf<Int>()
         ScenesManager.Companion.getInstance().getSceneList().entries.forEach {
            // getExcludedSceneIds is called again for each entry, which builds a new list every
            // time.
            if ( getExcludedSceneIds()?.contains(it.key) ?: false) return@forEach

            val guide1 = it.value .getSceneState()
            // 5分钟内展示过的场景不再推荐
            val timeInWindow = (System.currentTimeMillis() - guide1.timestamp) < (5 * 60 * 1000)

            if (timeInWindow || it.value .guideShown) return@forEach

            result.add(it.key)
        }
         return result
    }

    open fun getRecommendedSceneIds(): List<Int> {
        // The chosen ids are also stored in sceneIds; with fewer than three candidates the list is
        // shorter, and it is empty when none qualify.
        return getUnshownSceneIds().shuffled().take(3).also { sceneIds = it }
    }
    open fun getIconRes(): Int = SceneRes.scenes_icon_guide_warnning

    /**
     * The first call creates and caches the state; later calls return that same object until
     * sceneState is replaced.
     */
    fun getSceneState(): SceneItem = sceneState ?: createSceneState().also { sceneState = it }

    // 是否需要先申请存储权限
    open fun needsPermission(): Boolean = false
    open fun isSkipGuide(): Boolean = false
    open fun addObserver(o: (() -> Unit)?) {}

    /**
     * Default text rule with three consecutive IntPair ranges, 0–40, 40–80 and 80–94; subclasses
     * may override it.
     */
    open fun createTextRule() = Envelope(
        "", o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 202), IntPair(0, 40),
        IntPair(40, 80),
        IntPair(80, 94)
    )

    // 格式化文件大小描述
    open fun formatSizeSummary(size: Long, count: Long): CharSequence {
        // spans starts empty, so the check below always passes and both spans are added.
        val spans = ArrayList<SpannableString>()
        // 不超过10MB时显示随机大小
        val sizeText = if (size <= 10485760L) {
            val random = Random.Default
            val builder = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oOOo000O(
                IntRange(10, 15).random(random).toString()
                        + "." + IntRange(0, 9).random(random)
            )
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 120, builder)
        } else {
            FileUtils.formatSize(size) + FileUtils.formatUnit(size)
        }

        val sizeBuilder = StringBuilder()
        o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o0OOooo(byteArrayOf(), 165, sizeBuilder, sizeText)
        // The whole sentence is sized with sizeText as the part to mark, and 22 is passed as the
        // size.
        val sizeSpan = createSizedText(
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(byteArrayOf(), 242, sizeBuilder),
            arrayOf(sizeText),
            22
        )

        // A count of 10 or less is replaced by a random value from 10 to 15; larger counts are
        // appended as they are.
        val countBuilder = StringBuilder()
            .append(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 32))
            .append(if (count <= 10L) IntRange(10, 15).random(Random.Default) else count)
        val fileSpan = createSizedText(
            o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 71, countBuilder),
            arrayOf(count.toString()),
            22
        )

        if (spans.isEmpty()) {
            spans.add(sizeSpan)
            spans.add(fileSpan)
        }

        // Returns one of the two spans, picked at random.
        return spans.shuffled().take(1)[0]
    }

    // 显示引导页面UI
    open fun showLandingStyle(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // Ordinal 7 chooses the blank or clean header from isBlankHeaderEnabled; any ordinal not
        // listed gives null, and then nothing is committed.
        val fragmentToShown = when (style.ordinal) {
            0 -> ScenesHeaderFragment()
            1 -> BlankHeaderFragment()
            2 ->  CleanHeaderFragment()
            7 -> if (ScenesManager.Companion.getInstance().isBlankHeaderEnabled()) BlankHeaderFragment() else CleanHeaderFragment()
            else -> null
        }

        fragmentToShown?.let {
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                it,
                container.id,
                ""
            )
        }
    }

    // 显示引导内容
    open fun showGuideFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // For ordinals 1 and 2 the choice depends on how many unshown scenes there are. For
        // example, two give BlankContentFragment with guideType 0xCA, and three or more give
        // ScenesContentFragment with 0xC9.
        val content = when (style.ordinal) {
            1, 2 -> {
                val act = getUnshownSceneIds()?.size?: 0
                if (act < 3 ) {
                    guideType = 0xCA
                    BlankContentFragment()
                }else{
                    guideType = 0xC9
                    ScenesContentFragment()
                }
            }
            7 ->  {
                guideType = 0xCA
                BlankContentFragment()
            }
            else -> null
        }

        content?.let {
            FragmentCommitter.commitFragment(
                activity.supportFragmentManager,
                it,
                container.id,
                ""
            )
        }
    }

    // 显示权限引导页面，结果通过callback返回
    open fun showPermissionGuide(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        // The callback is attached before the commit, so the fragment already holds it when it is
        // shown.
        val fragment = PermissionGuideFragment()
        fragment.resultCallback = callback
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            fragment,
            container.id,
            ""
        )
    }

    // The scene's own page (animation over its steps) answers true when done; a scene without one goes straight on.
    open fun showPermissionFragment(activity: FragmentActivity, container: ViewGroup, callback: Callback2<Boolean>) {
        callback.accept(true)
    }

    open fun getPopupConfig(): DrawAdHolder? {
        return null
    }

    // 需要权限时先申请，授权后再启动场景
    open fun startGuideIfPermitted(ctx: Context): Boolean {
        // Returns true in both branches, whatever the permission outcome; if permission is
        // refused, launchScene is not called.
        if (needsPermission()) {
            // 检查并请求权限
            requestStoragePermission(ctx) { granted ->
                if (granted) launchScene(ctx)
            }
        } else {
            launchScene(ctx)
        }
        return true
    }

    /**
     * The recommended ids are computed when the item is built, before markGuideShown stamps this
     * scene's timestamp.
     */
    fun launchScene(ctx: Context) {
        // 构建导航参数
        ParcelableItem(
            getSceneState().type,
            getRecommendedSceneIds(),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 123),
            o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 120),
            ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 141)
        ).also { params ->
            ScenesLandingActivity.startActivity(ctx, params)
        }
        // Runs right after startActivity, even though the landing page is still opening.
        markGuideShown()
    }


    /**
     * 自定义 权限检测
     */
    fun requestStoragePermission(ctx: Context, mResult: (j: Boolean) -> Unit) {
        // On R and newer, a persisted permission answers true at once; otherwise checkOrNavigate
        // receives the scene subtitle and the callback.
        if (UriPermissionHelper.isAtLeastR()) {
            if (UriPermissionHelper.hasPersistedPermission(ctx)) {
                mResult(true)
                return;
            }
            val mPermission = getSceneState().subtitle
            UriPermissionHelper.checkOrNavigate(ctx, mPermission, mResult)
        } else {
            // Below R, only a FragmentActivity context is handled; with any other context mResult
            // is never called.
            if (ctx is FragmentActivity) {
                val mCheckResult = ContextCompat.checkSelfPermission(
                    ctx, o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 63)
                );
                if (mCheckResult == PackageManager.PERMISSION_GRANTED) {
                    mResult(true);
                    return;
                }
                val rxPermissions = RxPermissions(ctx)
                ScenesLogger.debug(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 184),
                    ctx.toString()
                )
                val permissions = arrayOf<String>()
                rxPermissions.request(*permissions)
                    .subscribe(PermissionResultConsumer(mResult, ctx))
            }
        }
    }


    /**
     * 判断指定场景对应的应用是否已安装（不含系统应用和本应用）
     */
    open fun hasTargetAppInstalled(sceneId: Int): Boolean {
        // Collects installed packages that are neither this app nor flagged FLAG_SYSTEM, then
        // checks scene ids 2 and 4 against one package name each; every other id returns false.
        val context = baseAppComponent.context
        val installedPackages = mutableListOf<PackageInfo>()
        val packageManager = context.packageManager
        // Flags 0 requests only basic PackageInfo, which is enough because only packageName and
        // applicationInfo.flags are read.
        val packageInfoList = packageManager.getInstalledPackages(0)
        packageInfoList.forEach { packageInfo ->
            packageInfo?.applicationInfo?.let {
                if (packageInfo.packageName != context.packageName
                    && !(it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                ) {
                    installedPackages.add(packageInfo)
                }
            }
        }

        return when (sceneId) {
            2 -> installedPackages.any { it.packageName == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 214) }
            4 -> installedPackages.any { it.packageName == ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 9) }
            else -> false
        }

    }

    /*
    * 用于获取场景的名字
    * */
    open fun getSceneName(recommendedSceneIds: Int): String {
        // Linear scan of the scene list; it returns the subtitle of the entry whose key matches,
        // or an empty string when no key matches.
        ScenesManager.getInstance().getSceneList().forEach { entry ->
            if (entry.key == recommendedSceneIds) {
                return entry.value.getSceneState().subtitle
            }
        }
        return "";
    }

}

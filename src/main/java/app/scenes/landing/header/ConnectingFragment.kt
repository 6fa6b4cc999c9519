/*
 * Fills a landing header with figures derived from one number, the scene type parsed as a Long.
 * initData copies that number into formatter.unitMillis, shows the larger of it and a value kept
 * in WorkPrefs, and binds an observer that rewrites tvUseTime from formatter.timestampHolder.
 * initView reads unitMillis for the original, clean and score labels and formats the formatter's
 * three size limits. When guides are enabled it shows an overlay animation whose view is held in
 * overlayAnimation and removed before each new show and in onDestroyView.
 */
package app.scenes.landing.header

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.recycler.BaseBindingFragment
import app.guide.GuideAnimationOverlay
import app.scenes.R
import app.scenes.databinding.LandingHeaderReportBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.base.di.AppComponentHolder.baseAppComponent
import app.base.data.local.prefs.work.WorkPrefs
import app.storage.util.FileUtils
import codec.strings.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import codec.strings.StringDecoder
import codec.strings.TextBuilder as TextHelper
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.cache.probe.EventTracker

class ConnectingFragment : BaseBindingFragment<LandingHeaderReportBinding, JunkViewModel>() {

    private val guideOverlay by lazy { GuideAnimationOverlay() }
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }

    val formatter: DurationFormatter by lazy {
        // ViewModelProvider(this) scopes this formatter to the fragment, unlike the JunkViewModel,
        // which is scoped to the activity and so shared with anything else in it that asks the
        // same provider.
        ViewModelProvider(this)[DurationFormatter::class.java]
    }

    override fun getViewModel(): JunkViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory())[JunkViewModel::class.java]
    }

    override fun initData() {
        // toLong throws NumberFormatException when the type's text is not a whole number, so a
        // non-numeric scene type stops initData here.
        val berth = mModel.sceneInfo().type.toString().toLong()
        formatter.unitMillis = berth

        var time = berth
        val lastTime = WorkPrefs.getLong(StringDecoder.decode(byteArrayOf(), 222), 0L)
        // The stored value only ever grows: stored 5000 with berth 3000 shows 5000 and writes
        // nothing, while berth 6000 shows 6000 and stores it.
        if (lastTime > berth) {
            time = lastTime
        } else {
            WorkPrefs.putLong(StringDecoder.decode(byteArrayOf(), 147), time)
        }
        formatter.timestampHolder.setValue(time)
        // The observer is tied to the fragment's lifecycle and rebuilds the whole tvUseTime text
        // on each emitted value, with number and unit taken from FileUtils.
        formatter.timestampHolder.observe(this@ConnectingFragment, Observer {
            mBinding.tvUseTime.text = TextHelper.newBuilder(byteArrayOf(), 154, mBinding.tvUseTime)
                .append(TextDecoder.decode(byteArrayOf(), 127))
                .append(FileUtils.formatNumber(it)).append(FileUtils.formatUnit(it))
                .append(TextDecoder.decode(byteArrayOf(), 134)).toString()
        })
    }

    override fun initView() {
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 167))
        val title = mModel.sceneInfo().title
        val reportStr = if (StringDecoder.decode(byteArrayOf(), 73) != title) {
            TextHelper.appendAndBuild(byteArrayOf(), 60, StringBuilder().append(title.toString()))
        } else {
            StringDecoder.decode(byteArrayOf(), 213)
        }
        mBinding.tvTitle.text = reportStr

        val otime = formatter.unitMillis
        val ostr = FileUtils.formatNumber(otime) + FileUtils.formatUnit(otime)
        mBinding.tvOriginal.text = ostr + TextDecoder.decode(byteArrayOf(), 228)

        // The divisor lies in [4, 5), so the clean figure is between a fifth and a quarter of
        // unitMillis; for 1000 with a random value of 0.5 it is 1000 / 4.5 = 222.2, rounded to
        // 222.
        val cleanTime = (formatter.unitMillis / (Math.random() + 4)).roundToLong()
        val cleanStr = FileUtils.formatNumber(cleanTime) + FileUtils.formatUnit(cleanTime)
        mBinding.tvClean.text = cleanStr + StringDecoder.decode(byteArrayOf(), 19)

        val downloadSpeed = formatter.formatElapsed(formatter.smallSizeLimit.toLong())
        val uploadSpeed = formatter.formatElapsed(formatter.mediumSizeLimit.toLong())
        val delaySpeed = formatter.formatElapsed(formatter.largeSizeLimit.toLong())

        mBinding.tvDownload.text = TextHelper.newBuilder(byteArrayOf(), 73, mBinding.tvDownload)
            .append(TextDecoder.decode(byteArrayOf(), 204)).append(downloadSpeed).toString()
        mBinding.tvUpload.text = TextHelper.newTextBuilder(byteArrayOf(), 196, mBinding.tvUpload)
            .append(TextDecoder.decode(byteArrayOf(), 140)).append(uploadSpeed).toString()
        mBinding.tvDelay.text = TextHelper.newBuilder(byteArrayOf(), 94, mBinding.tvDelay)
            .append(TextDecoder.decode(byteArrayOf(), 24)).append(delaySpeed).toString()

        // Piecewise score from the size, measured in steps of 8388608 bytes
        val dtime = formatter.unitMillis
        // Each branch picks up where the last one ends, so the score rises without jumps: 8388608
        // gives 10, 33554432 gives 20, 1677721600 gives 85 and 4194304000 gives 98. Negative
        // values and values above 4194304000 fall to the else branch.
        val scrprogress: String = when {
            dtime in 0..8388608L -> (dtime.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
            dtime in 8388609..33554432L -> ((dtime - 8388608).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
            // Earlier branches take everything up to 33554432, so this one only sees
            // 33554433..83886080.
            dtime in 1..83886080L -> ((dtime - 33554432).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
            dtime in 83886081..167772160L -> ((dtime - 83886080).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
            dtime in 167772161..419430400L -> ((dtime - 167772160).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
            dtime in 419430401..838860800L -> ((dtime - 419430400).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
            dtime in 838860801..1677721600L -> ((dtime - 838860800).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
            dtime in 1677721601..4194304000L -> ((dtime - 1677721600).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
            else -> StringDecoder.decode(byteArrayOf(), 237)
        }
        val scoreBuilder = TextHelper.newBuilder(byteArrayOf(), 5, mBinding.tvScore)
        TextHelper.appendValue(byteArrayOf(), 79, scoreBuilder, scrprogress)
        mBinding.tvScore.text = scoreBuilder.append(TextDecoder.decode(byteArrayOf(), 93)).toString()

        if (ScenesManager.getInstance().isGuideEnabled()) {
            mBinding.layoutGuide.visibility = View.VISIBLE
            val ids = mModel.sceneData().sceneIds
            // A null id list leaves both sceneId and the guide text null, and the click listener
            // then receives a null id.
            val sceneId = ids?.get(0)
            val str = sceneId?.let { mModel.sceneData().getSceneName(it) }
            mBinding.tvGuide.text = str
            mBinding.tvGuide.setOnClickListener(SceneClickListener(this@ConnectingFragment, sceneId))

            //获取不到高度，延迟显示动画
            mBinding.tvGuide.doOnLayout {
                // Removing the previous overlay first keeps repeated layouts or repeated initView
                // calls from stacking animations.
                guideOverlay.removeFromParent(overlayAnimation)
                // The offset turns -30 dp into pixels: density 2.0 gives -60 + 0.5 = -59.5, and
                // toInt truncates that toward zero to -59.
                overlayAnimation = guideOverlay.showAnimation(
                    mBinding.layoutGuide, mBinding.layoutGuideTarget, 20,
                    (TextHelper.displayMetrics(byteArrayOf(), 248, baseAppComponent.application().resources).density * -30.0f + 0.5f).toInt(),
                    100.0f
                )
            }
        }
    }

    /**
     * Holds the overlay view currently on screen, or null, so it can be removed later.
     */
    var overlayAnimation: View? = null

    // the names LayoutChangeListener uses for the guide overlay, its animation and the binding
    fun guideOverlay(): GuideAnimationOverlay = guideOverlay
    /**
     * Reads and writes the same overlayAnimation field under another name.
     */
    var sceneId: View?
        get() = overlayAnimation
        set(value) { overlayAnimation = value }
    fun headerBinding(): LandingHeaderReportBinding = mBinding

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay when the view is destroyed, so it does not stay attached after the
        // binding's views are gone.
        guideOverlay.removeFromParent(overlayAnimation)
    }
}

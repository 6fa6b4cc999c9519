/*
 * Drives the header of a cleanup screen. bindData reads an ItemSlot's priority and playlist, then
 * shows one of three states: a looping Lottie animation, a randomly chosen storage summary, or a
 * result whose background and texts follow TxUiHelper's junk level. createView must run first,
 * because it inflates the layout and sets the lateinit binding that the other methods write to.
 * Between calls, lastType and lastSize keep the previous slot, so each result is measured against
 * the size seen on the prior bind.
 */
package app.ui.clean.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.random.Random
import app.storage.util.FileUtils as SizeFormatter
import app.core.widget.style.common.util.ThemeUtils
import codec.strings.StringDecoder
import app.net.model.UrlComponents
import app.ui.util.buildColoredText
import app.ui.util.getStorageUsage
import app.ui.cleanup.R
import app.ui.cleanup.databinding.CleanHeaderBinding
import app.home.menu.config.ItemSlot
import app.home.menu.config.Playlist
import app.storage.util.CoroutineLauncher
import codec.strings.StringDecoder as TextDecoder

class CleanHeaderView(
    context: Context,
    private val mode: Int,
    private val onComplete: () -> Unit
) : BaseViewContainer<ItemSlot>(context) {

    /**
     * Assigned only in createView; touching it earlier throws because it is lateinit.
     */
    lateinit var binding: CleanHeaderBinding
    /**
     * Priority of the previously bound slot, updated at the end of every bindData call.
     */
    private var lastType = 0
    /**
     * Playlist lastUpdated from the previous bind, used as the "before" value when computing how
     * much was removed.
     */
    private var lastSize = 0L
    /**
     * Its scheme is used as the Lottie image asset folder and its username as the animation to
     * load; if null, both are passed as null.
     */
    var animationData: UrlComponents? = null

    /**
     * Shown for junk level 0: sets the status text, hides the action text, and calls onComplete
     * only when size is below 1024000, so larger sizes leave the header on screen.
     */
    internal fun hideWhenSmall(size: Long) {
        binding.statusText.text = StringDecoder.decode(byteArrayOf(), 2)
        binding.actionText.visibility = View.GONE
        if (size < 1024000L) {
            onComplete()
        }
    }

    fun bindData(context: Context, data: ItemSlot) {
        val item = data

        binding.toolbarLayout.let {
            // Only modes 2 and 4 set a title; any other mode keeps the layout's default title.
            when (mode) {
                2 -> it.toolbar.title = StringDecoder.decode(byteArrayOf(), 205)
                4 -> it.toolbar.title = TextDecoder.decode(byteArrayOf(), 69)
            }
            it.toolbar.setNavigationOnClickListener(CloseOnClickListener(this, context))
        }

        when (data.priority) {
            100, 101 -> {
                // The animation is skipped only when the previous priority was 101. For example,
                // 100 then 100 replays it, while 101 then 101 leaves the running loop alone.
                if (lastType != 101) {
                    binding.animationView.let {
                        it.repeatCount = ValueAnimator.INFINITE
                        it.repeatMode = ValueAnimator.RESTART
                        it.imageAssetsFolder = animationData?.scheme
                        it.setAnimation(animationData?.username)
                        it.playAnimation()
                    }
                    binding.statusText.text = TextDecoder.decode(byteArrayOf(), 0)
                    binding.actionText.visibility = View.GONE
                }
            }
            102 -> {
                // A null playlist launches a coroutine that does nothing, leaving the status text
                // unchanged.
                CoroutineLauncher.launch { item.playlist?.let { buildSummary(it) } }
            }
            105 -> {
                val target = item.playlist
                val total = target?.lastUpdated ?: 0L
                // Because lastSize is still the previous bind's value here, this is the shrink
                // since then: previous 500 and now 200 gives dt = 300.
                val dt = lastSize - total
                // the last track of type 1 decides the level
                val ts = target?.tracks?.lastOrNull { it.type == 1 }?.size ?: 0L
                // Ordinals beyond 2 match no branch, so the header is left as it was.
                when (TxUiHelper.getJunkLevel(ts).ordinal) {
                    0 -> hideWhenSmall(total)
                    1 -> {
                        binding.headerBackground.apply {
                            setBackgroundResource(ThemeUtils.getBackgroundRes(this@CleanHeaderView.context))
                        }
                        binding.statusText.text = TxUiHelper.buildCleanResult(dt, total)
                        binding.actionText.text = StringDecoder.decode(byteArrayOf(), 221)
                    }
                    2 -> {
                        binding.headerBackground.let {
                            it.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        }
                        binding.statusText.text = TxUiHelper.buildCleanResult(dt, total)
                        binding.actionText.text = StringDecoder.decode(byteArrayOf(), 34)
                    }
                }
            }
        }

        // These must run after the when block, or dt at priority 105 would always be zero.
        lastType = data.priority
        lastSize = data.playlist?.lastUpdated ?: 0L
    }

    internal fun buildSummary(playlist: Playlist) {
        // Counts items across all tracks, with null lists counting as zero: tracks holding 3 and 5
        // items give 8.
        val filesCnt = playlist.tracks?.fold(0L) { acc, track ->
            acc + (track.items?.size ?: 0)
        } ?: 0L

        val totalSize = playlist.lastUpdated

        // until excludes 4, so rand is 1, 2 or 3 and each branch below can be picked.
        val rand = (1 until 4).random(Random.Default)
        val sb = SpannableStringBuilder()
        when (rand) {
            1 -> {
                TxUiHelper.appendSizeSummary(sb, totalSize)
            }
            2 -> {
                // Whole multiples of 20 MiB (20971520 bytes): 50 MiB gives 2, and anything under
                // 20 MiB gives 0.
                val count = totalSize / (20L * 1024 * 1024)
                if (count < 1) {
                    // 少于20MiB
                    TxUiHelper.appendSizeSummary(sb, totalSize)
                } else {
                    sb.append(StringDecoder.decode(byteArrayOf(), 140))
                        .append(
                            buildColoredText(
                                SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize),
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 18))
                            )
                        )
                        .append(
                            buildColoredText(
                                StringDecoder.decode(byteArrayOf(), 134),
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 235))
                            )
                        )
                        .append(StringDecoder.decode(byteArrayOf(), 44))
                        .append(
                            buildColoredText(
                                StringDecoder.decode(byteArrayOf(), 149),
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), 252))
                            )
                        )
                        .append(
                            buildColoredText(
                                count.toString(), Color.parseColor(TextDecoder.decode(byteArrayOf(), 194))
                            )
                        )
                        .append(
                            buildColoredText(
                                TextDecoder.decode(byteArrayOf(), 216),
                                Color.parseColor(TextDecoder.decode(byteArrayOf(), 116))
                            )
                        )
                }
            }
            // Unlike the size branches, this one reports the file count from filesCnt together
            // with getStorageUsage().
            3 -> {
                sb.append(StringDecoder.decode(byteArrayOf(), 60))
                    .append(
                        buildColoredText(
                            filesCnt.toString(), Color.parseColor(StringDecoder.decode(byteArrayOf(), 192))
                        )
                    )
                    .append(
                        buildColoredText(
                            TextDecoder.decode(byteArrayOf(), 161),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 176))
                        )
                    )
                    .append(StringDecoder.decode(byteArrayOf(), 150))
                    .append(
                        buildColoredText(
                            TextDecoder.decode(byteArrayOf(), 210),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 10))
                        )
                    )
                    .append(
                        buildColoredText(
                            getStorageUsage().toString(),
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), 193))
                        )
                    )
            }
        }
        // Assigned even if no branch appended anything, which replaces any earlier text.
        binding.statusText.text = sb
    }

    /**
     * Clears every animator listener on the view, including itself, so later end or cancel events
     * are not delivered to it.
     */
    private class AnimationEndListener(private val view: LottieAnimationView) :
        AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
        }
    }

    override fun createView(context: Context): View {
        // Inflated with a null parent; the returned view is handed to setView before rootView is
        // bound.
        val v = LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        setView(v)
        // The non-null assertion throws if rootView has no data-binding layout behind it.
        binding = DataBindingUtil.bind(rootView)!!
        binding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        binding.animationView.let {
            // Attached once per createView, so the detach on end or cancel happens for the first
            // animation that finishes after creation.
            val listener = AnimationEndListener(it)
            it.addAnimatorListener(listener)
        }

        return rootView
    }
}

/*
 * Shows a cleaning landing screen that plays a two-stage Lottie animation, titles itself with the
 * first recommended scene and builds a description for that scene. setUpCleanViews hides the
 * subtitle and action text and plays the intro frames. AnimationEndHandler then reveals both texts
 * and plays the rest of the animation. initView fills the texts from the activity-scoped
 * JunkViewModel and picks a styled description by scene id. A guide overlay is attached under the
 * title after layout, and it is removed before each re-attach and when the view is destroyed.
 */
package app.landing.news.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.base.di.AppComponentHolder
import app.ad.nativead.cache.NativeCacheEntry as NativeAdItem
import app.ad.nativead.adapter.NativeAdAdapter
import app.core.recycler.BaseBindingFragment
import app.core.recycler.BaseViewModel
import app.guide.GuideAnimationOverlay
import app.main.scenes.Layouts
import app.lib.scenes.databinding.CleanFragmentBinding
import ui.scenes.adloading.JunkViewModel
import ui.scenes.adloading.ViewModelFactory
import app.model.SceneItem
import app.storage2.SettingsStore
import app.list.adapter.JunkItemAdapter
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class OneKeyCleanFragment : BaseBindingFragment<Any, Any>() {
    /**
     * Holds the GuideAnimationOverlay helper, built once on first access by CleanStateFactory;
     * setUpCleanViews uses it to show the overlay and onDestroyView uses it to remove it.
     */
    private val lazyViewModel by lazy(CleanStateFactory)
    /**
     * Built lazily because requireActivity throws unless the fragment is attached, so first access
     * must happen while attached.
     */
    private val lazyPresenter by lazy {
        JunkItemAdapter().apply {
            register(NativeAdItem::class, NativeAdAdapter(requireActivity(), NativeAdCallback))
        }
    }
    /**
     * The overlay view currently on screen; it stays null until the first layout pass of the title
     * and is kept so it can be removed later.
     */
    private var cleanAnimator: View? = null

    /**
     * Serves as the initializer passed to lazy; each invoke builds a new overlay helper, but lazy
     * calls it only once.
     */
    private object CleanStateFactory : () -> GuideAnimationOverlay {
        override fun invoke() = GuideAnimationOverlay()
    }

    /**
     * Valid only while the base class holds an inflated binding; calling it after the view is
     * destroyed would cast whatever mBinding then holds.
     */
    private fun bindingOf() = mBinding as CleanFragmentBinding

    private fun cleanViewModelOf() = lazyViewModel

    companion object {
        /**
         * Listener for the intro segment; cancel and end both lead to the second stage, so the
         * texts appear even if the intro is cancelled.
         */
        private class AnimationEndHandler(
            private val animationView: LottieAnimationView,
            private val fragment: OneKeyCleanFragment
        ) : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // Listeners are removed before the second segment starts; otherwise the end of
                // that segment would call this handler again and replay it forever.
                animationView.removeAllAnimatorListeners()
                startCleanAnimation(fragment)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationView.removeAllAnimatorListeners()
                startCleanAnimation(fragment)
            }
        }

        /**
         * Continues from frame 30, where the intro segment stops, up to frame 268, and shows the
         * texts hidden by setUpCleanViews.
         */
        private fun startCleanAnimation(fragment: OneKeyCleanFragment) = fragment.run {
            bindingOf().subtitleText.visibility = View.VISIBLE
            bindingOf().actionText.visibility = View.VISIBLE
            bindingOf().lottieView.run {
                setMinAndMaxFrame(30, 268)
                playAnimation()
            }
        }
    }

    override fun getLayoutId() = Layouts.scenes_fragment_landing_content_one_key_clean

    /**
     * Scoped to the activity, so every fragment of that activity asking for JunkViewModel gets the
     * same instance.
     */
    override fun getViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), ViewModelFactory()).get(JunkViewModel::class.java)

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Runs before the texts are set, so the subtitle and action text are filled while still
        // hidden and appear only when the intro animation finishes.
        setUpCleanViews()
        bindingOf().subtitleText.text = (mModel as JunkViewModel).sceneInfo().subtitle
        bindingOf().actionText.text = (mModel as JunkViewModel).sceneInfo().buttonText

        // Used only by the fallback branch of the description when the scene id has no dedicated
        // text.
        val sceneState: SceneItem? = (mModel as JunkViewModel).scene?.sceneState
        // A null list gives a null id, but a non-null list must hold at least one element or
        // get(0) throws.
        val randomScene = (mModel as JunkViewModel).sceneData().getRecommendedSceneIds()?.get(0)
        // With no recommended id the title becomes null, which clears the title text.
        val titleText: String? = randomScene?.let { (mModel as JunkViewModel).sceneData().getSceneName(it) }
        bindingOf().titleText.text = titleText
        // The listener keeps the id chosen at bind time, so a click always opens the scene whose
        // name is shown.
        bindingOf().titleText.setOnClickListener(object : View.OnClickListener {
            val clickedId = randomScene
            override fun onClick(view: View?) {
                clickedId?.let {
                    // For id 19 the settings store is cleared before the scene starts, so the
                    // scene sees empty settings.
                    if (clickedId == 19) {
                        SettingsStore.clearAll()
                    }
                }
                clickedId?.let {
                    ScenesManager.getInstance().startScene(requireContext(), clickedId)
                }
            }
        })
        //Random value in range
        val randomValue = (400..700).random()

        // Ids 2, 22, 23, 24, 6, 12 and 19 get a fixed text run through the sizing loop, while ids
        // 21 and 25 embed randomValue and highlight it. Every other id, including a null id, falls
        // back to the scene state's description, which is null when there is no scene state.
        bindingOf().descText.text = when (randomScene) {
            2 -> {
                val text = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 85)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(text)
                // Each non-null target found in the text is set to 24 dip with AbsoluteSizeSpan.
                // The first target that is missing ends the loop, so later targets keep normal
                // size.
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = text.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            21 -> {
                val builder = StringBuilder()
                // The builder is filled using randomValue and then turned into leadingText;
                // trailingText is built from the number alone, so it can be located inside
                // leadingText.
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.oooOOOO(byteArrayOf(), 7, builder, randomValue)
                val leadingText = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 79, builder)
                val trailingText = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(
                    byteArrayOf(),
                    236,
                    StringBuilder().append(randomValue)
                )
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // The later non-zero check excludes only the fully transparent value 0x00000000.
                val highlightColor = Color.parseColor(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 233))
                val spannableString = SpannableString(leadingText)
                // Both spans cover the same range. For example, if trailingText has length 3 and
                // starts at index 10, the text from 10 up to 13 becomes 24 dip and colored. If
                // trailingText is not found, the text stays unstyled.
                if (trailingText != null && highlightColor != 0) {
                    val startIndex = leadingText.indexOf(trailingText)
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            AbsoluteSizeSpan(24, true),
                            startIndex,
                            startIndex + trailingText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(highlightColor),
                            startIndex,
                            startIndex + trailingText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannableString
            }

            22 -> {
                val leadingText = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 228)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            23 -> {
                val leadingText = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 190)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            24 -> {
                val leadingText = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 153)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            6 -> {
                val leadingText = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 149)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            25 -> {
                val builder = StringBuilder()
                // Same steps as case 21, with different helper calls and arguments producing the
                // texts and the color.
                o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooOooO(byteArrayOf(), 80, builder, randomValue)
                val leadingText = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.o000OO00(byteArrayOf(), 191, builder)
                val trailingText = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.ooO0oOO0(
                    byteArrayOf(),
                    129,
                    StringBuilder().append(randomValue)
                )
                val highlightColor = Color.parseColor(
                    o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 105)
                )
                val spannableString = SpannableString(leadingText)
                if (trailingText != null && highlightColor != 0) {
                    val startIndex = leadingText.indexOf(trailingText)
                    if (startIndex >= 0) {
                        spannableString.setSpan(
                            AbsoluteSizeSpan(24, true),
                            startIndex,
                            startIndex + trailingText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(highlightColor),
                            startIndex,
                            startIndex + trailingText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannableString
            }

            12 -> {
                val leadingText = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 64)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            19 -> {
                val leadingText = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 93)
                val searchString = arrayOf<String?>()
                val spannableString = SpannableString(leadingText)
                for (targetString in searchString) {
                    if (targetString == null) continue
                    val startIndex = leadingText.indexOf(targetString)
                    if (startIndex < 0) break
                    spannableString.setSpan(
                        AbsoluteSizeSpan(24, true),
                        startIndex,
                        startIndex + targetString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }

            else -> {
                // Safe call, so a missing scene state leaves the description empty instead of
                // throwing.
                sceneState?.description
            }
        }

    }

    /**
     * Can run again on the same view, because it removes the previous overlay before attaching a
     * new one.
     */
    fun setUpCleanViews() {
        bindingOf().subtitleText.visibility = View.GONE
        bindingOf().actionText.visibility = View.GONE
        bindingOf().lottieView.apply {
            setAnimation(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 11))
            speed = 1.0f
            // One repeat, so each segment plays twice before onAnimationEnd fires. The value also
            // carries over to the second segment, which is never reset.
            repeatCount = 1
            setMinAndMaxFrame(0, 30)
            // The handler is attached before playAnimation, so the end of the intro is never
            // missed.
            addAnimatorListener(AnimationEndHandler(this, this@OneKeyCleanFragment))
            playAnimation()
        }
        // Runs after the title has been laid out, so the overlay is positioned from real sizes; if
        // the title is already laid out with no pending layout, it runs at once.
        bindingOf().titleText.doOnLayout {
            cleanViewModelOf().removeFromParent(cleanAnimator)
            // Offset is 5dp converted to pixels
            cleanAnimator = cleanViewModelOf().showAnimation(
                bindingOf().contentLayout,
                bindingOf().titleText,
                9,
                (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                150.0f
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the overlay together with the fragment's view so it does not stay in the layout
        // after the view is gone.
        cleanViewModelOf().removeFromParent(cleanAnimator)
    }


}

/*
 * Builds the battery pre-install page from the current scene of a PreInstallViewModel shared with
 * the host activity, and fills the title, icon, message and two buttons the first time the page
 * becomes visible. The scene status decides how the title is styled, with colored spans over parts
 * of it. Once the action button has been laid out, a finger hint is shown over it. The view that
 * the hint returns is kept in anchorView, so either click and onDestroyView can hide it.
 */
package app.scenes.sdk.battery.ui.preinstall.pages.connecting

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.tz.gg.zz.utils.FingerHelper

import app.common.lib.core.ui.base.BindingPhraseHost as PhraseHost
import codec.strings.TextBuilder as StringConcat
import codec.strings.StringDecoder as ByteDecoder
import app.battery.collector.AppConfig
import app.home.menu.config.TripleConsumer
import app.scenes.sdk.battery.core.databinding.NfFragmentScenesBatrryPreBinding
import app.ad.consumers.PreInstallViewModel

import codec.strings.StringDecoder

class ConnectingFragment : PhraseHost() {

    /**
     * Gives the getter another JVM name so it does not clash with the explicit getViewModel()
     * below. The model is scoped to requireActivity(), so the fragment must be attached when it is
     * first read.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: PreInstallViewModel by lazy {
        ViewModelProvider(requireActivity())[PreInstallViewModel::class.java]
    }

    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 134),
            StringDecoder.decode(
                byteArrayOf(), 9
            ), true, this
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(inflater, container, false)
    }

    companion object {
        init {
            StringDecoder.decode(
                byteArrayOf(), 8
            )
        }

        /**
         * The callback is kept in a plain field, not in arguments. If it is null, a button click
         * only hides the finger.
         */
        fun newInstance(callback: TripleConsumer<Fragment, Boolean, Int>): ConnectingFragment {
            val frag = ConnectingFragment()
            frag.callback = callback
            return frag
        }
    }

    var callback: TripleConsumer<Fragment, Boolean, Int>? = null


    override fun onFirstVisible() {
        super.onFirstVisible()
        // The cast holds because createBinding always inflates this binding type.
        val viewBinding = binding as NfFragmentScenesBatrryPreBinding

        val batteryStatus = getViewModel().currentScene().content().status
        val percent = getViewModel().currentScene().content().title
        // For status 17 the battery level and a percent sign are added after the title, and only
        // that added part is colored. For example, the title "Level " (6 chars) with level 45
        // gives "Level 45%", with the span over 6..9.
        if (batteryStatus == 17) {
            // Highlight the appended battery level
            val charging = "$percent${AppConfig.batteryInfo.level}%"
            val ss = SpannableString(charging)
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 190))),
                percent.length, charging.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvTitle.text = ss
        } else if (batteryStatus == 23) {
            // The text is the prefix, then the title, then the decoded part. The first span is
            // fixed at 1..3. The second span starts after the prefix and covers the title plus one
            // more character. For example, a prefix of length 4 and a title of length 3 give the
            // span 4..8, so the text must reach that length for setSpan to accept it.
            val prefix = ByteDecoder.decode(byteArrayOf(), 145)
            val charging = StringConcat.join(
                prefix,
                StringConcat.appendDecoded(byteArrayOf(), 42, StringBuilder().append(percent))
            )
            val ss = SpannableString(charging)
            ss.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        ByteDecoder.decode(byteArrayOf(), 173)
                    )
                ), 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 203))),
                prefix.length, percent.length + prefix.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvTitle.text = ss
        } else {
            viewBinding.tvTitle.text = percent
        }

        viewBinding.ivIcon.setImageResource(getViewModel().currentScene().iconRes())

        viewBinding.tvMessage.text = getViewModel().currentScene().content().message
        viewBinding.btnAction.text = getViewModel().currentScene().content().actionText
        val content = getViewModel().currentScene().content().secondaryText
        // Empty or null secondary text hides the button with GONE, so it takes up no space.
        if (TextUtils.isEmpty(content)) {
            viewBinding.btnSecondary.visibility = View.GONE
        } else {
            viewBinding.btnSecondary.visibility = View.VISIBLE
            viewBinding.btnSecondary.text = content
        }

        // The finger hint needs the action button's final position
        if (viewBinding.btnAction.isLaidOut && !viewBinding.btnAction.isLayoutRequested) {
            // The hint is shown only while the fragment is visible; otherwise anchorView keeps its
            // old value.
            if (this.isVisible) {
                anchorView = fingerHelper.showFinger(
                    viewBinding.clRoot,
                    viewBinding.btnAction, size = 130f
                )
            }
        } else {
            // Waits for the button's next layout pass. The listener removes itself after one call,
            // so this path tries to show the hint once at most.
            viewBinding.btnAction.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    lf: Int,
                    lg: Int,
                    rg: Int,
                    bottom1: Int,
                ) {
                    if (this@ConnectingFragment.isVisible) {
                        anchorView = fingerHelper.showFinger(
                            viewBinding.clRoot,
                            viewBinding.btnAction, size = 130f
                        )
                    }
                    viewBinding.btnAction.removeOnLayoutChangeListener(this)
                }
            })
        }

        viewBinding.btnAction.setOnClickListener {
            fingerHelper.hideFinger(anchorView)
            // False marks the main action. The secondary button sends true with the same type.
            callback?.accept(
                this@ConnectingFragment,
                false,
                PreInstallDialogFragment.TYPE_BATTERY_CONTINUE
            )
        }
        viewBinding.btnSecondary.setOnClickListener {
            fingerHelper.hideFinger(anchorView)
            callback?.accept(
                this@ConnectingFragment,
                true,
                PreInstallDialogFragment.TYPE_BATTERY_CONTINUE
            )
        }
    }

    var anchorView: View? = null

    fun getViewModel(): PreInstallViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides any hint still on screen when the view is torn down without a click.
        fingerHelper.hideFinger(anchorView)
    }
}

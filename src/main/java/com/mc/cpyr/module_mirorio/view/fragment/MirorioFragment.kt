package com.mc.cpyr.module_mirorio.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.animation.lifecycle.driver.AnimationEvent
import app.animation.lifecycle.driver.ValueAnimatorAnimation
import app.base.ui.ApiViewModel
import app.common.lib.core.ui.base.PhraseHost
import app.gift.dialog.bigcountdown.RedPacketPresenter
import app.lottery.gold.LottieOverlay
import app.mirorio.animation.BalanceObserver
import app.mirorio.animation.ButtonLayoutListener
import app.mirorio.animation.MirorioResetLambda
import app.mirorio.animation.FragmentOwner
import com.mc.cpyr.lib_common.data.user.UserManager
import core.scratch.game.res.databinding.GameScratchFragmentBinding

/** The scratch card page: a cover over the card's animation, and a button the pointing animation sits on. */
class MirorioFragment : PhraseHost<GameScratchFragmentBinding>() {

    val viewModel: ApiViewModel by lazy { ViewModelProvider(this)[ApiViewModel::class.java] }
    val overlay = lazy { LottieOverlay() }
    var isAutoClickEnabled = false
    private val presenter by lazy { RedPacketPresenter(this) }

    /** Asks for the claim dialog (behind the privacy gate) and hands its result on. */
    fun presenter() = presenter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        GameScratchFragmentBinding.inflate(inflater, container, false)

    override fun initLayout() {
        binding.views.container.addOnLayoutChangeListener(ButtonLayoutListener(this))
        // the wallet counts up to the player's gold
        ValueAnimatorAnimation(viewLifecycleOwner) { it.observe(viewLifecycleOwner, BalanceObserver<AnimationEvent>(FragmentOwner(this))) }
            .start(binding.toolbar, 1000L, 0f, UserManager.instance.gold)
        resetCards(this)
    }

    /** Closes the scratched card: the cover and the card are hidden until the next reset. */
    fun dismissScratch() {
        binding.views.imageView.visibility = View.INVISIBLE
        binding.views.animationView.visibility = View.INVISIBLE
    }

    companion object {
        /** Lays the cover over a new card and replays the card's animation from a random image folder. */
        @JvmStatic
        fun resetCards(fragment: MirorioFragment) {
            val views = fragment.binding.views
            views.imageView.visibility = View.VISIBLE
            views.animationView.visibility = View.VISIBLE
            views.animationView.composition?.let { MirorioResetLambda(FragmentOwner(fragment)).invoke(it) }
        }
    }
}

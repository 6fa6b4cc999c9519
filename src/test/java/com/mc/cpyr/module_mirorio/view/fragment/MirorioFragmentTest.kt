package com.mc.cpyr.module_mirorio.view.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import app.container.ContainerActivity
import app.mirorio.animation.FragmentRefreshLambda
import app.mirorio.animation.MirorioAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.data.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The scratch card page in the container activity.
@RunWith(RobolectricTestRunner::class)
class MirorioFragmentTest {

    private fun start(): MirorioFragment {
        val path = "/test/fragment/mirorio"
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, MirorioFragment::class.java, path, "test", 0, 0)
        }
        // the host's route extra is a hidden string: the hook stand-in yields ""
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", path)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as MirorioFragment
    }

    private fun View.laidOut(width: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, width, measuredHeight)
    }

    private fun MirorioFragment.pointers() = binding.views.container.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.count { it is LottieAnimationView && it !== binding.views.animationView }
    }

    // The card shows its cover and the wallet counts up to the player's gold (the page's counter, BalanceObserver);
    // once laid out, the pointing animation is put over the button, once only.
    @Test
    fun opensWithTheCoverCountsTheWalletAndPutsThePointerOverTheButtonOnce() {
        UserManager.instance.goldLiveData.value = 12.5f
        val page = try { start() } finally { UserManager.instance.goldLiveData.value = 0f }
        assertEquals(View.VISIBLE, page.binding.views.imageView.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("12.50", page.binding.toolbar.balanceText.text.toString())
        page.binding.root.laidOut(1000)
        assertEquals(1, page.pointers())
        page.binding.root.laidOut(800)
        assertEquals(1, page.pointers())
    }

    // A reset empties Lottie's caches (the network cache folder too) and replays the loaded card from a random image
    // folder (their names are hidden); the refresh callback (no first-commit line hands it to the page) resets and
    // then closes the card.
    @Test
    fun aResetReplaysTheCardAndTheRefreshCallbackClosesIt() {
        val page = start()
        val views = page.binding.views
        val json = """{"v":"5.5.0","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""
        views.animationView.setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).value!!)
        val cache = java.io.File(page.requireContext().cacheDir, "lottie_network_cache").apply { mkdirs() }
        java.io.File(cache, "card.json").writeText("{}")
        MirorioFragment.resetCards(page)
        assertFalse(cache.exists())

        FragmentRefreshLambda(page).invoke(0)
        assertEquals(View.INVISIBLE, views.imageView.visibility)
        assertEquals(View.INVISIBLE, views.animationView.visibility)
    }

    // When the card starts to morph its cover goes; the button is pressed for the user only with auto-click on. No
    // first-commit line shows what starts the card's morph, so the page creates no morph listener: the test does.
    @Test
    fun theMorphHidesTheCoverAndPressesTheButtonOnlyWithAutoClick() {
        val page = start()
        var clicks = 0
        page.binding.views.closeButton.setOnClickListener { clicks++ }
        val listener = MirorioAnimatorListener(page)
        listener.onStart(android.animation.ValueAnimator())
        assertEquals(View.INVISIBLE, page.binding.views.imageView.visibility)
        assertEquals(0, clicks)
        page.isAutoClickEnabled = true
        listener.onStart(android.animation.ValueAnimator())
        assertEquals(1, clicks)
        assertFalse(page.binding.views.animationView.isAnimating)
    }
}

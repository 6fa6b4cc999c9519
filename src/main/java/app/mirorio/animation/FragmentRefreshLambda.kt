/*
 * Ignores its Int argument, resets the fragment's cards, then dismisses the scratch card, in that
 * order.
 */
package app.mirorio.animation

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * - 重置卡片并关闭刮卡
 */
class FragmentRefreshLambda(private val fragment: MirorioFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        MirorioFragment.resetCards(fragment)
        fragment.dismissScratch()
    }

}

/*
 * Wraps game_lottery_fragment_dial by hand: each view is looked up once with findViewById when the
 * binding is built, and LayoutLottery does the same inside the included wheel layout. No
 * expressions are bound, so the binding overrides do nothing and viewModel is only held for
 * callers.
 */
package com.mc.cpyr.module_lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.mc.cpyr.lib_common.widgets.header.GameHeaderView
import com.mc.cpyr.module_lottery.mvvm.ui.widget.ResidueDegreeView
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel

/**
 * The binding is built with a null binding component and zero local field ids, so it observes no
 * fields.
 */
class GameLotteryFragmentDialBinding(root: View) : ViewDataBinding(null, root, 0) {
    /** The binding as the module mapper makes it. */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(root)

    val rlContainer: RelativeLayout = root.findViewById(R.id.rl_container)
    val headerView: GameHeaderView = root.findViewById(R.id.header_view)
    val ivGold: ImageView = root.findViewById(R.id.iv_gold)
    /**
     * findViewById returns the root of the include, so the lookups in LayoutLottery search only
     * the wheel's subtree.
     */
    val layoutLottery = LayoutLottery(root.findViewById(R.id.layout_lottery))
    /**
     * Only stored here, because executeBindings pushes nothing from it to the views.
     */
    var viewModel: LotteryViewModel? = null

    /** The wheel and what sits under it (an included layout). */
    class LayoutLottery(root: View) {
        val flAd: FrameLayout = root.findViewById(R.id.fl_ad)
        val ivDial: ImageView = root.findViewById(R.id.iv_dial)
        val ivStart: ImageView = root.findViewById(R.id.iv_start)
        val guideView: View = root.findViewById(R.id.guide_view)
        val residueDegreeView: ResidueDegreeView = root.findViewById(R.id.residue_degree_view)
        val rvPrize: RecyclerView = root.findViewById(R.id.rv_prize)
    }

    override fun invalidateAll() {}

    /**
     * Always false, so executePendingBindings has no work to run.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GameLotteryFragmentDialBinding(inflater.inflate(R.layout.game_lottery_fragment_dial, parent, attachToParent))
    }
}

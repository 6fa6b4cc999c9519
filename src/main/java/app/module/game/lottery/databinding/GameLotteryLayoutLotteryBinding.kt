/*
 * Hand-written binding for the lottery dial layout. It looks up four views by id when it is built
 * and has no variables, so every binding hook is a no-op.
 */
package app.module.game.lottery.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.client.modules.lottery.R

class GameLotteryLayoutLotteryBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Each assignment to a non-null type throws at construction if the layout lacks that id, so
     * the layout must contain all four views.
     */
    val dialView: ImageView = root.findViewById(R.id.iv_dial)
    val startButton: ImageView = root.findViewById(R.id.iv_start)
    val hintView: View = root.findViewById(R.id.guide_view)
    val prizeList: RecyclerView = root.findViewById(R.id.rv_prize)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Inflates with LayoutInflater rather than DataBindingUtil, passes no binding component,
         * and never tags the root with this binding.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            GameLotteryLayoutLotteryBinding(null, inflater.inflate(R.layout.game_lottery_layout_lottery, parent, attachToParent))
    }
}

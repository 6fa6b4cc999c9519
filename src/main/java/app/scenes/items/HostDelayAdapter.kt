/*
 * Renders a list of RankedItem rows, each with an icon, a title and a delay readout that is in one
 * of three states: loading, measured or error. bindData picks the state from the adapter-wide
 * showDelay flag and the item's count. The measured and error paths colour the level label through
 * colorForDelay using the item's rank. Taps on the delay text are reported to itemClickListener.
 */
package app.scenes.items

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import app.core.view.debounceClicks
import app.main.tools.R
import app.main.tools.databinding.ScenesItemHostDelayBinding
import app.model.RankedItem

class HostDelayAdapter : BaseRecyclerAdapter<RankedItem>() {

    /**
     * Adapter-wide switch read at bind time: while false, every row shows the loading state, and
     * bindError hides the level label instead of showing it. Changing it only affects rows bound
     * afterwards.
     */
    var showDelay = false

    /**
     * Optional; when null, taps on the delay text do nothing.
     */
    var itemClickListener: ItemClickListener<RankedItem>? = null

    /**
     * Maps a delay value to a colour by band: 0–30, 31–50 and 51–100 give three green shades,
     * 101–200 and 201–500 give two red shades, and anything negative or above 500 falls to
     * textRed. For example, 75 lands in 51..100 and gets green_7acc9c, while 600 gets textRed.
     */
    fun Int.colorForDelay(view: View): Int {
        val context = view.context
        val resources = context.resources
        return when {
            this in 0..30 -> ResourcesCompat.getColor(resources, R.color.green_15b464, null)

            this in 31..50 -> ResourcesCompat.getColor(resources, R.color.green_60c48b, null)

            this in 51..100 -> ResourcesCompat.getColor(resources, R.color.green_7acc9c, null)

            this in 101..200 -> ResourcesCompat.getColor(resources, R.color.red_f59285, null)

            this in 201..500 -> ResourcesCompat.getColor(resources, R.color.red_f47f6f, null)

            else -> {
                ResourcesCompat.getColor(resources, R.color.textRed, null)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // attaches it itself.
        val itemView = inflater.inflate(R.layout.scenes_item_host_delay, parent, false)
        return HostDelayHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    inner class HostDelayHolder(view: View) : BaseViewHolder2<RankedItem, ScenesItemHostDelayBinding>(view) {
        init {
            mBinding.textDelay.debounceClicks {
                // layoutPosition is read at click time, so the listener gets the item at the row's
                // current position rather than the one it was bound at.
                itemClickListener?.onItemClick(it, layoutPosition, this@HostDelayAdapter.adapter.items[layoutPosition] as RankedItem)
            }
        }

        override fun bindData(item: RankedItem) {
            mBinding.imageIcon.setImageResource(item.index)
            mBinding.textName.text = item.title
            // count selects the state only when showDelay is on.
            if (!showDelay) {
                bindLoading()
            } else when (item.count) {
                // 1 shows the progress, 2 shows the measured delay, anything else is an error
                1 -> bindLoading()
                2 -> {
                    val rank = item.rank
                    // A negative rank with count 2 is treated as a failed measurement.
                    if (rank <= -1) {
                        bindError(item)
                        return
                    }
                    mBinding.textDelayLevel.also {
                        // The level label text follows the same bands as colorForDelay, so the
                        // label and its colour match for a given rank.
                        it.text = when {
                            rank < 0 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 197)
                            rank in 0..30 -> ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 224)
                            rank in 31..50 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 15)
                            rank in 51..100 -> ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 106)
                            rank in 101..200 -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 165)
                            rank in 201..500 -> ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 182)
                            else -> o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 197)
                        }
                        it.visibility = View.VISIBLE
                        it.setTextColor(rank.colorForDelay(it))
                        it.background = null
                    }
                    // The measured delay replaces the spinner, and the raw rank is shown as the
                    // number; for example, rank 42 shows "42" beside a level label coloured
                    // green_60c48b.
                    mBinding.progressDelay.visibility = View.GONE
                    mBinding.textDelay.also {
                        it.text = "${item.rank}"
                        val color = ResourcesCompat.getColor(
                            it.resources,
                            R.color.primaryTextColor,
                            null
                        )
                        it.setTextColor(color)
                        it.visibility = View.VISIBLE
                    }
                }
                else -> bindError(item)
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the level label's space, so the row does not shift
         * while loading. textDelay's visibility is left as it was.
         */
        fun bindLoading() {
            mBinding.textDelayLevel.visibility = View.INVISIBLE
            mBinding.progressDelay.visibility = View.VISIBLE
            mBinding.textDelay.also {
                it.text = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 61)
                val color =
                    ResourcesCompat.getColor(it.resources, R.color.primaryTextColor, null)
                it.setTextColor(color)
            }
        }

        /**
         * Used both for count values other than 1 or 2 and for count 2 with a negative rank. With
         * showDelay on, the level label is coloured by rank, which for a negative rank resolves to
         * textRed.
         */
        fun bindError(item: RankedItem) {
            if (showDelay) {
                mBinding.textDelayLevel.also {
                    it.text = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 206)
                    it.visibility = View.VISIBLE
                    it.setTextColor(item.rank.colorForDelay(it))
                }
            } else {
                mBinding.textDelayLevel.visibility = View.GONE
            }
            mBinding.progressDelay.visibility = View.GONE
            mBinding.textDelay.also {
                it.text = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 123)
                val color = ResourcesCompat.getColor(it.resources, R.color.textRed, null)
                it.setTextColor(color)
                it.visibility = View.VISIBLE
            }
        }
    }
}

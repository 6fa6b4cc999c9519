/*
 * Shows Batch entries as junk-category rows and reports taps on each row's check icon to an
 * external listener. Each holder draws a selected or normal check background from the enabled
 * flag, plus the label and a size line. The listener receives the tapped view, its position and
 * the Batch at that position.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.core.ui.list.listener.ItemClickListener
import app.core.view.debounceClickListener
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanupItemJunkClassifyBinding
import app.net.model.Batch
import app.storage.util.FileUtils as SizeFormatter

class JunkClassifyAdapter : BaseRecyclerAdapter<Batch>() {

    var itemClickListener: ItemClickListener<Batch>? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return JunkItemHolder(inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false))
    }

    inner class JunkItemHolder(v: View) : BaseViewHolder2<Batch, CleanupItemJunkClassifyBinding>(v),
        View.OnClickListener {

        init {
            val root = mBinding.checkIcon
            // Only the check icon is wired to onClick, and its clicks are debounced first.
            debounceClickListener(root, this)
        }

        override fun bindData(data: Batch) {
            val item = data as Batch
            if (item.enabled) {
                mBinding.checkIcon.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                mBinding.checkIcon.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            mBinding.titleText.text = item.label
            val sizeText = mBinding.sizeText
            // The size line joins two helper-built strings with the number and unit formatted from
            // item.timestamp.
            sizeText.text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O00ooooO(byteArrayOf(), 228, sizeText)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 61))
                .append(SizeFormatter.formatNumber(item.timestamp)).append(SizeFormatter.formatUnit(item.timestamp))
                .toString()
        }

        override fun onClick(v: View) {
            // layoutPosition indexes adapter.items directly, so the Batch passed matches the row
            // as currently laid out.
            val realPosition = layoutPosition
            itemClickListener?.onItemClick(v, realPosition, adapter.items[realPosition] as Batch)
        }
    }
}

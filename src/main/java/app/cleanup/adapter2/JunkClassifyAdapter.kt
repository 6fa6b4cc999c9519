package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.recycler.BaseRecyclerAdapter
import app.cleanup.core.view.debounceClickListener
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanupItemJunkClassifyBinding
import app.net.model.Batch
import app.lib.util.format.text.size.SizeFormatter

class JunkClassifyAdapter : BaseRecyclerAdapter<Batch>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return JunkItemHolder(inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false))
    }

    inner class JunkItemHolder(v: View) : BaseRecyclerAdapter.BaseViewHolder2(v),
        View.OnClickListener {

        init {
            val root = (binding as CleanupItemJunkClassifyBinding).checkIcon
            root.debounceClickListener(this)
        }

        override fun bindData(data: Any) {
            val item = data as Batch
            if (item.enabled) {
                (binding as CleanupItemJunkClassifyBinding).checkIcon.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as CleanupItemJunkClassifyBinding).checkIcon.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            (binding as CleanupItemJunkClassifyBinding).titleText.text = item.label
            val sizeText = (binding as CleanupItemJunkClassifyBinding).sizeText
            sizeText.text = o0OOOoOo.ooOooOO0.oo0OO0o0.oooO0oO.oooO0oO.O00ooooO(byteArrayOf(), 228, sizeText)
                .append(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 61))
                .append(SizeFormatter.formatNumber(item.size)).append(SizeFormatter.formatUnit(item.size))
                .toString()
        }

        override fun onClick(v: View) {
            val realPosition = layoutPosition
            itemClickListener?.onItemClick(v, realPosition, adapter.items[realPosition] as Batch)
        }
    }
}

/*
 * Shows PhraseOption answers as clickable rows and reports taps to an optional listener. Each bind
 * writes the row position into the option's index and picks the selected or normal icon from its
 * flag. A null option gets empty text and the normal icon. Clicks go through a debounced listener
 * and report the row's layout position with the matching option.
 */
package app.phrase.ui.select.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.core.view.debounceClickListener
import app.phrase.ui.R
import app.cache.model.PhraseOption
import lib.ui.ext.loadImage

class PhraseAnswerAdapter(@JvmField var items: MutableList<PhraseOption>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The host sets this; while it is null, clicks do nothing.
     */
    @JvmField
    var listener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnswerViewHolder
        val item: PhraseOption? = items?.get(position)
        item?.index = position
        holder.text.text = item?.text
        if (item?.flag == true) {
            holder.icon.loadImage(R.drawable.phrase_icon_answer_sel)
        } else {
            holder.icon.loadImage(R.drawable.phrase_icon_answer_nor)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.game_phrase_item_phrase_answer, parent, false)
        return AnswerViewHolder(inflate)
    }

    /**
     * Inner so the click handler can reach the adapter's listener and items.
     */
    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @JvmField
        var icon: AppCompatImageView = itemView.findViewById(R.id.item_phrase_answer_iv)
        @JvmField
        var text: AppCompatTextView = itemView.findViewById(R.id.item_phrase_answer_tv)

        init {
            itemView.debounceClickListener(this)
        }

        override fun onClick(v: View) {
            // The option is looked up again at click time by layoutPosition, and it is null when
            // items is null.
            listener?.onItemClick(v, layoutPosition, items?.get(layoutPosition))
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, data: PhraseOption?)
    }
}

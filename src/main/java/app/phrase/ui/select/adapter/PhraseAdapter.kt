/*
 * Binds a list of PageInfo entries to phrase cells, each with an icon and an optional text label.
 * A null list gives zero cells, and a null entry shows only the icon. For an entry with a title,
 * the enabled flag picks the selected or normal icon and decides whether the tag or the title is
 * shown.
 */
package app.phrase.ui.select.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.ui.R
import app.cache.model.PageInfo
import lib.ui.ext.loadImage

class PhraseAdapter(@JvmField var items: MutableList<PageInfo>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PhraseViewHolder, so this cast holds.
        holder1 as PhraseViewHolder
        val item: PageInfo? = items?.get(position)
        if (item == null) {
            holder1.icon.visibility = View.VISIBLE
            holder1.text.visibility = View.GONE
        } else {
            // Binding changes the model: version holds the adapter position from the most recent
            // bind of this entry.
            item.version = position
            // A blank title hides both views, leaving an empty cell.
            if (TextUtils.isEmpty(item.title)) {
                holder1.icon.visibility = View.GONE
                holder1.text.visibility = View.GONE
            } else {
                holder1.icon.visibility = View.VISIBLE
                // Example: enabled with tag "A" shows the selected icon and "A", enabled with an
                // empty tag hides the text, and disabled shows the normal icon with the title.
                if (item.enabled) {
                    holder1.icon.loadImage(R.drawable.phrase_icon_text_sel)
                    if (!TextUtils.isEmpty(item.tag)) {
                        holder1.text.visibility = View.VISIBLE
                        holder1.text.text = item.tag
                    } else {
                        holder1.text.visibility = View.GONE
                    }
                } else {
                    holder1.text.visibility = View.VISIBLE
                    holder1.text.text = item.title
                    holder1.icon.loadImage(R.drawable.phrase_icon_text_nor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.game_phrase_item_phrase, parent, false)
        return PhraseViewHolder(inflate)
    }

    class PhraseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val icon: AppCompatImageView = itemView.findViewById(R.id.item_phrase_iv)
        @JvmField
        val text: AppCompatTextView = itemView.findViewById(R.id.item_phrase_tv)
    }
}

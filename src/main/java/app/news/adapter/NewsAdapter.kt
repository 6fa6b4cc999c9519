/*
 * Shows PushMessage items as text rows. Each holder inflates the news item layout and writes
 * category, name and author into its binding. When the message carries a redPacketCount, the
 * holder also hands it a ViewGroupState made from this adapter's newsType, the row's root view and
 * those three text views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.binding.BaseBindingAdapter
import app.lockscreen.ResIds
import app.lockscreen.databinding.NewsItemNewsBinding
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState

class NewsAdapter(private val newsType: String) : BaseBindingAdapter<PushMessage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResIds.news_item_news, parent, false)
        return NewsViewHolder(view)
    }

    inner class NewsViewHolder(view: View) :
        BaseBindingAdapter.BindingViewHolder(view) {
        /**
         * Built only on first access and reused on every later bind of this holder; its second
         * list is empty.
         */
        val itemModel = lazy {
            ViewGroupState(
                newsType, view.rootView, arrayListOf<View>(
                    (binding as NewsItemNewsBinding).tvCategory,
                    (binding as NewsItemNewsBinding).tvName,
                    (binding as NewsItemNewsBinding).tvAuthor,
                ), arrayListOf(

                )
            )
        }

        override fun bindData(item: Any?) {
            item as PushMessage
            (binding as NewsItemNewsBinding).tvCategory.text = item.category
            (binding as NewsItemNewsBinding).tvName.text = item.name
            (binding as NewsItemNewsBinding).tvAuthor.text = item.author
            // The state is forced into existence only for messages whose redPacketCount is
            // non-null.
            item.redPacketCount?.accept(itemModel.value)
        }
    }
}

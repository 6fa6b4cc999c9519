/*
 * Renders PushMessage items in the three-image layout. Category and author go to text views, and
 * the tags list drives the image strip. A per-holder ViewGroupState is passed to the message's
 * redPacketCount when present. The flow matches the text-only adapter, with llImages tracked in
 * place of the name view.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.binding.BaseBindingAdapter
import app.image.loader.ImageLoader
import app.lockscreen.ResIds
import app.lockscreen.databinding.NewsItemNewsImage3Binding
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState

class NewsImageAdapter(private val newsType: String) : BaseBindingAdapter<PushMessage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResIds.news_item_news_image3, parent, false)
        return NewsImageViewHolder(view)
    }

    inner class NewsImageViewHolder(view: View) :
        BaseBindingAdapter.BindingViewHolder(view) {
        /**
         * Created on first access and then kept by the holder across binds, so it refers to this
         * holder's views and the adapter's newsType.
         */
        val itemModel = lazy {
            ViewGroupState(
                newsType, view.rootView, arrayListOf<View>(
                    (binding as NewsItemNewsImage3Binding).tvCategory,
                    (binding as NewsItemNewsImage3Binding).tvAuthor,
                    (binding as NewsItemNewsImage3Binding).llImages,
                ), arrayListOf(

                )
            )
        }

        override fun bindData(item: Any?) {
            item as PushMessage

            (binding as NewsItemNewsImage3Binding).tvCategory.text = item.category
            (binding as NewsItemNewsImage3Binding).tvAuthor.text = item.author
            val tags = item.tags
            // Null or empty tags hide the image strip; any other list shows it and passes tags[0],
            // tags[1] and tags[2] to ImageLoader for the three image views in order. Setting
            // visibility in both branches keeps a recycled holder from carrying over the previous
            // item's state.
            if (tags.isNullOrEmpty()) {
                (binding as NewsItemNewsImage3Binding).llImages.visibility = View.GONE
            } else {
                (binding as NewsItemNewsImage3Binding).llImages.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImage((binding as NewsItemNewsImage3Binding).ivImage1, tags[0])
                ImageLoader.getInstance().loadImage((binding as NewsItemNewsImage3Binding).ivImage2, tags[1])
                ImageLoader.getInstance().loadImage((binding as NewsItemNewsImage3Binding).ivImage3, tags[2])
            }
            item.redPacketCount?.accept(itemModel.value)
        }
    }
}

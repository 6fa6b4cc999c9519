/*
 * Binds PushMessage items into an image news row in a RecyclerView list. onCreateViewHolder
 * inflates the row and wraps it in NewsImageViewHolder. That holder's bindData sets the category,
 * the author and the image from the first tag. It then passes the message's callback a
 * ViewGroupState with sectionId, the root view, the three filled views and an empty second list.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.binding.BaseBindingAdapter
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as LazyUtils
import app.image.loader.ImageLoader
import app.lockscreen.ResIds
import app.lockscreen.databinding.NewsImageBinding
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState

class NewsImageAdapter2(val sectionId: String) : BaseBindingAdapter<PushMessage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(ResIds.news_item_news_image, parent,false)
        return NewsImageViewHolder( view)
    }

    inner class NewsImageViewHolder(itemView: View) : BindingViewHolder(itemView) {

        val itemLazy = LazyUtils.createLazy(
            {
                // Unlike the ad row, no view goes into the second list. The lambda casts binding
                // to NewsImageBinding, so it needs the image row's binding.
                ViewGroupState(
                    sectionId, itemView.rootView,
                    arrayListOf<View>(
                        (binding as NewsImageBinding).categoryText,
                        (binding as NewsImageBinding).authorText,
                        (binding as NewsImageBinding).image,
                    ),
                    arrayListOf()
                )
            }
        )

        override fun bindData(data: Any?) {
            val pushMessage = data as PushMessage

            // The category is set as is, with no empty check and no visibility change, unlike the
            // ad row.
            val category = pushMessage.category
            (binding as NewsImageBinding).categoryText.text = category

            (binding as NewsImageBinding).authorText.text = pushMessage.author

            // 设置图片
            val imageUrl = if (pushMessage.tags?.isNotEmpty() == true)
                // Only the first tag is used. Null or empty tags give an empty URL.
                pushMessage.tags!![0]
            else ""

            ImageLoader.getInstance()
                .loadImage((binding as NewsImageBinding).image, imageUrl)

            // Called only when a callback is present, after the image load has been requested.
            pushMessage.callback?.accept(itemLazy.value)
        }
    }
}

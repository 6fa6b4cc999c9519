/*
 * Binds PushMessage items into an ad-style news row in a RecyclerView list. onCreateViewHolder
 * inflates the row layout and wraps it in NewsAdViewHolder. That holder's bindData fills the
 * category, image, award amount, action button and icon from the message. At the end, bindData
 * gives the message's callback a ViewGroupState holding the adapter's sectionId, the row's root
 * view and two lists of views.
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
import app.lockscreen.databinding.NewsAdBinding
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState
import codec.strings.StringDecoder
import codec.strings.StringDecoder as TextDecoder

class NewsAdAdapter(val sectionId: String) : BaseBindingAdapter<PushMessage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResIds.news_item_news_ad, parent,false)
        return NewsAdViewHolder( view)
    }

    inner class NewsAdViewHolder(itemView: View) : BindingViewHolder(itemView) {

        /**
         * Puts the five views that bindData fills in the first list and subText alone in the
         * second. The lambda casts binding to NewsAdBinding, so it depends on binding already
         * being this row's binding.
         */
        val itemLazy = LazyUtils.createLazy({
            ViewGroupState(
                sectionId, itemView.rootView,
                arrayListOf<View>((binding as NewsAdBinding).categoryText,
                        (binding as NewsAdBinding).image,
                        (binding as NewsAdBinding).awardAmountText,
                        (binding as NewsAdBinding).icon,
                        (binding as NewsAdBinding).actionButton),
                arrayListOf<View>((binding as NewsAdBinding).subText),
            )
        }
        )


        override fun bindData(data: Any?) {
            val pushMessage = data as PushMessage

            val category = pushMessage.category
            // A null or empty category hides the label with GONE, which also removes its space.
            // The else branch matters because a recycled holder may still show an earlier
            // category.
            if (category?.isNotEmpty() == true) {
                (binding as NewsAdBinding).categoryText.apply { text = category }
                (binding as NewsAdBinding).categoryText.visibility = View.VISIBLE

            } else {
                (binding as NewsAdBinding).categoryText.visibility = View.GONE
            }

            // 设置图片
            val imageUrl = if (pushMessage.tags?.isNotEmpty() == true)
                // Only the first tag is used as the image URL. Null or empty tags send an empty
                // URL to the loader.
                pushMessage.tags!![0]
            else ""

            ImageLoader.getInstance()
                .loadImage((binding as NewsAdBinding).image, imageUrl)

            (binding as NewsAdBinding).awardAmountText.apply {
                // A null extra falls back to a decoded constant text.
                text = pushMessage.extra ?: StringDecoder.decode(byteArrayOf(), 56)
            }

            (binding as NewsAdBinding).actionButton.text = if (pushMessage.enabled) {
                // The button text depends only on enabled, which picks one of two decoded
                // constants.
                TextDecoder.decode(byteArrayOf(), 95)
            } else {
                TextDecoder.decode(byteArrayOf(), 24)
            }

            ImageLoader.getInstance().loadImage(
                (binding as NewsAdBinding).icon, pushMessage.url ?: "")

            // Runs last, after every view is filled, and only when the message has a callback.
            pushMessage.callback?.accept(itemLazy.value)
        }
    }
}

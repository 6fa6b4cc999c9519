/*
 * Binds PushMessage items as video rows using a view-binding layout. Each bind sets the title from
 * category and the subtitle from author, and loads the cover from the first tag. It then hands a
 * ViewGroupState of the row's views to the message's redPacketCount callback when one is set. That
 * state is built once per holder and tagged with the adapter's sectionKey.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.parcel.model.PushMessage
import app.parcel.model.ViewGroupState
import app.image.loader.ImageLoader
import app.base.ui.binding.BaseBindingAdapter
import com.lsyandroiddc.cqgctsalloy.uu.R
import app.main.feature.news.databinding.NewsItemVideoBinding
import kit.core.util.CoroutineLaunchers.CoroutineHelpers as LazyHelper

/**
 * News video item: title, subtitle and cover image.
 */
class NewsVideoAdapter(val sectionKey: String) :
    BaseBindingAdapter<PushMessage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.news_item_news_video, parent, false)
        return VideoViewHolder(view)
    }

    inner class VideoViewHolder(view: View) : BindingViewHolder(view) {
        // Built on first use and handed to the item's callback on every bind
        val lazyViews: Lazy<ViewGroupState> = LazyHelper.create {
            val b = binding as NewsItemVideoBinding
            // rootView is the topmost view of the hierarchy at the moment the lazy value is first
            // read; the second list is always empty.
            ViewGroupState(sectionKey, view.rootView,
                arrayListOf(b.title, b.cover, b.subtitle), arrayListOf())
        }

        override fun bindData(data: Any?) {
            val msg = data as PushMessage
            val b = binding as NewsItemVideoBinding
            b.title.text = msg.category
            b.subtitle.text = msg.author
            // With null or empty tags the URL is empty; with tags [a, b] only a is used.
            val url = if (!msg.tags.isNullOrEmpty()) msg.tags!![0] else ""
            ImageLoader.getInstance().loadImage(b.cover, url) // video/news cover
            // When redPacketCount is null, nothing runs, and the lazy state is not built on this
            // bind.
            msg.redPacketCount?.accept(lazyViews.value)
        }
    }
}

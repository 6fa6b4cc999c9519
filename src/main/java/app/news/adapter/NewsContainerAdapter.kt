/*
 * Binds SourceKey items into RecyclerView rows, each row being a FrameLayout wrapped by a binder
 * from ContainerFactory. On the first bind of a SourceKey, AdLoader loads content for its key and
 * value into that row's binder, and the returned holder is cached on the SourceKey. Later binds
 * reuse the cached holder and dispatch into whichever row's binder currently shows the item.
 * containerVisible is passed only to the initial load.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.home.menu.config.Callback2
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import ad.loader.core.entity.AdResult
import ad.slot.info.AdSlotInfo
import app.main.feature.news.R
import app.image.key.SourceKey
import androidx.lifecycle.LifecycleOwner

/**
 * Hosts each item in a FrameLayout container. The item's content is loaded through
 * AdLoader on first bind and re-attached to the holder's container on later binds.
 */
class NewsContainerAdapter(
    val owner: LifecycleOwner,
    val containerVisible: Callback2<AdResult<AdSlotInfo>>
) : ItemViewBinder<SourceKey, NewsContainerAdapter.ContainerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ContainerViewHolder {
        val container = FrameLayout(parent.context).apply {
            id = R.id.news_container_layout
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list
            // and takes the height of the attached content.
            layoutParams = FrameLayout.LayoutParams(-1, -2)
        }
        return ContainerViewHolder(container)
    }

    override fun onBindViewHolder(vh: ContainerViewHolder, source: SourceKey) {
        // The cache lives on the SourceKey rather than the view holder, so a recycled row showing
        // an already-loaded item skips a new load.
        if (source.holder == null) {
            source.holder = AdLoader.instance().loadAdWithSize(
                source.key, vh.binder, owner, source.value,
                callback = containerVisible)
        } else {
            source.holder!!.dispatch(vh.binder, source.value)
        }
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout = view as FrameLayout
        /**
         * One binder per row, built from its own layout; loads and dispatches target this binder
         * rather than the FrameLayout itself.
         */
        val binder = ContainerFactory.create(layout)
    }
}

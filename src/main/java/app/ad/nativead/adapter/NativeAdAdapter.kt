/*
 * Shows native ads as RecyclerView items, one per NativeCacheEntry. Each view holder wraps its
 * FrameLayout in a container binder. On the first bind of an entry, AdLoader creates a session,
 * which is stored on the entry. Later binds dispatch that same session into whichever holder's
 * binder is current. Load statuses come back through AdStatusForwarder to the listener given at
 * construction.
 */
package app.ad.nativead.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.menu.config.Callback2
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import app.ad.nativead.R
import app.ad.nativead.cache.NativeCacheEntry
import app.core.recycler.BaseRecyclerAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner
import sdk.view.factory.DefaultViewFactory

/**
 * native ad adapter
 */
class NativeAdAdapter : BaseRecyclerAdapter<NativeCacheEntry> {

    val nativeAd: LifecycleOwner
    val statusListener: Callback2<AdStatus>

    constructor(nativeAd: LifecycleOwner, lst: Callback2<AdStatus>) : super() {
        this.nativeAd = nativeAd
        this.statusListener = lst
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adLayout: FrameLayout = view.findViewById(R.id.item_ad_layout)
        val binder = ContainerFactory.create(adLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: NativeCacheEntry) {
        holder as AdViewHolder
        val entry = data as NativeCacheEntry
        var session = entry.session
        if (session == null) {
            // the two int arguments are left at their defaults
            session = AdLoader.getInstance().loadAdWithSize(
                entry.key, holder.binder, nativeAd,
                entry.viewFactory ?: DefaultViewFactory(), callback = AdStatusForwarder(this)
            )
            // Storing the session on the entry lets a recycled or rebound row reuse the loaded ad
            // instead of starting a new load.
            entry.session = session
        } else {
            session.dispatch(holder.binder, entry.viewFactory ?: DefaultViewFactory())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        return AdViewHolder(view)
    }

}

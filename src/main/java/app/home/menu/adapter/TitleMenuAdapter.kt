/*
 * Shows Labeled entries as title-only rows. onCreateViewHolder inflates the title layout, and
 * bindData writes each entry's key into the row's title view. The rows have no click handling.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Labeled
import app.home.menu.config.Callback2
import app.core.recycler.BaseRecyclerAdapter
import app.core.wifi.home.R
import app.core.wifi.home.databinding.MenuTitleItemViews
import ad.dialog.AdDialog.AdConfig

class TitleMenuAdapter(
    val binder: AdConfig,
    callback: Callback2<Any?>? = null
) : BaseRecyclerAdapter<Labeled>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.wifi_item_menu_title, viewGroup, false))
    }

    inner class ViewHolder(view: View) : BaseRecyclerAdapter.BaseViewHolder2<Any, MenuTitleItemViews>(view) {
        override fun bindData(data: Any) {
            // The cast assumes every bound item is Labeled, as the adapter's type parameter
            // declares. Any other data throws ClassCastException.
            val label = data as Labeled
            (mBinding as MenuTitleItemViews).title.text = label.key
        }
    }
}

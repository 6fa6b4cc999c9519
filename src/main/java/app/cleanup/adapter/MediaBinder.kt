/*
 * Creates album rows from cleanupx_item_album and gives each row's view one click listener, set
 * once when its holder is created rather than on every bind.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.album.media.model.MediaEntry
import app.cleanup.core.recycler.BaseItemBinder
import com.lsyandroiddc.cqgctsalloy.uu.R

/** The album dialog's row: a click hands the album to [listener] through [ItemClickListener]. */
class MediaBinder : BaseItemBinder<MediaEntry, MediaBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.cleanupx_item_album, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: MediaEntry) {}

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(ItemClickListener(this))
        }

        /**
         * Lets code that holds only the holder reach the binder that made it.
         */
        fun outer(): MediaBinder = this@MediaBinder
    }
}

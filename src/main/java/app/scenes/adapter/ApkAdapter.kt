/*
 * Shows one found installation package as a grid cell, with its icon and app name. MultiType calls
 * onCreateViewHolder once per recycled cell and onBindViewHolder for each item shown in it.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.data.AppInfo
import com.drakeet.multitype.ItemViewBinder
import com.lsyandroiddc.cqgctsalloy.uu.R

/** A found installation package in the APK scene page's grid: its icon and its app's name. */
class ApkAdapter : ItemViewBinder<AppInfo, ApkAdapter.ApkHolder>() {

    /**
     * Finds the two views once per cell, so rebinding does no lookups.
     */
    class ApkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.appIcon)
        val name: TextView = view.findViewById(R.id.appName)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ApkHolder =
        ApkHolder(inflater.inflate(R.layout.nf_item_scenes_pre_apk, parent, false))

    override fun onBindViewHolder(holder: ApkHolder, item: AppInfo) {
        // A null icon clears the image, so a reused cell does not keep the previous package's
        // icon.
        holder.icon.setImageDrawable(item.icon)
        holder.name.text = item.appName
    }
}

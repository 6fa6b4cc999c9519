package com.app.cleanup.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.lsyandroiddc.cqgctsalloy.uu.R

/** Binding of cleanupx_item_bucket, a row of the album's bucket sheet: the cover (or its placeholder), name and mark. */
class BucketViews(root: View) : ViewDataBinding(null, root, 0) {
    val placeholderView: View = root.findViewById(R.id.bucket_placeholder)
    val thumbnailContainer: View = root.findViewById(R.id.bucket_thumbnail_container)
    val thumbnail: ImageView = root.findViewById(R.id.bucket_thumbnail)
    val titleView: TextView = root.findViewById(R.id.bucket_title)
    val iconView: View = root.findViewById(R.id.bucket_icon)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}

package app.parcel.model

import android.view.View

/** A feed item's laid-out views: the item's root, the views that click through and those that do not. */
class ViewGroupState(
    @JvmField val key: String,
    @JvmField val view: View,
    @JvmField val ancestors: List<View>,
    @JvmField val descendants: List<View>,
)

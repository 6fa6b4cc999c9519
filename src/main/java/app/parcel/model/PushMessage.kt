package app.parcel.model

import app.home.menu.config.Callback2

/** One item of a news feed: an article, a video or a feed ad, as the feed's lists show it. */
class PushMessage {
    @JvmField
    var category: String? = null

    @JvmField
    var source: String? = null

    var name: String? = null
    var author: String? = null
    var title: String? = null
    var time: String? = null
    var label: String? = null
    var tags: List<String>? = null
    var url: String? = null
    var extra: String? = null

    /** The feed ad wants a download button. */
    var enabled = false

    /** The item's layout in the list: 0 text, 1 with pictures, 3 and 4 the ad layouts. */
    var type = 0

    /** Hooks the item's views up to its source once the list has laid them out; not kept in the cache. */
    @Transient
    var binder: Callback2<ViewGroupState>? = null

    val callback: Callback2<ViewGroupState>?
        get() = binder

    val redPacketCount: Callback2<ViewGroupState>?
        get() = binder
}

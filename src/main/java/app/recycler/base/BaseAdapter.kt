package app.recycler.base

import com.drakeet.multitype.ItemViewBinder

/** One row kind of a list: the served MultiType library's row binder (makes an item's row, binds an item to it). */
typealias BaseAdapter<T, VH> = ItemViewBinder<T, VH>

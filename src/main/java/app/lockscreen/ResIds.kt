/*
 * Gathers layout, view-id and drawable resource ids under one object so that callers name them
 * through it. Each constant takes its value from the generated R class. Because the values are
 * const, each one is inlined into the calling code when that code is compiled.
 */
package app.lockscreen

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout and view ids that the news pages, dialogs, widgets and bindings name (one resource set). */
object ResIds {
    /**
     * The news layouts are the activity, two fragment layouts and four row layouts.
     */
    const val news_activity_nd = R.layout.news_activity_nd
    const val news_fragment_container = R.layout.news_fragment_container
    const val news_fragment_tt = R.layout.news_fragment_tt
    const val news_item_news = R.layout.news_item_news
    const val news_item_news_ad = R.layout.news_item_news_ad
    const val news_item_news_image = R.layout.news_item_news_image
    const val news_item_news_image3 = R.layout.news_item_news_image3
    /**
     * View ids start here. Each one is found only inside whichever of the layouts above, or other
     * layouts, the caller inflated.
     */
    const val desc = R.id.desc
    const val container_layout = R.id.container_layout
    const val done = R.id.done
    const val item_btn = R.id.item_btn
    const val item_business_name_tv = R.id.item_business_name_tv
    const val item_desc_tv = R.id.item_desc_tv
    const val item_iv = R.id.item_iv
    const val item_jump_arrow_iv = R.id.item_jump_arrow_iv
    const val item_jump_iv = R.id.item_jump_iv
    const val item_name_tv = R.id.item_name_tv
    const val landing_content_btn = R.id.landing_content_btn
    const val landing_content_desc_tv = R.id.landing_content_desc_tv
    const val landing_header_desc_tv = R.id.landing_header_desc_tv
    const val landing_header_lottie = R.id.landing_header_lottie
    const val landing_header_name_tv = R.id.landing_header_name_tv
    /**
     * These ids belong to the mini dialog: its bar, close button, grid, icon, progress bar with
     * its text, subtitle and title.
     */
    const val mini_dialog_bar_layout = R.id.mini_dialog_bar_layout
    const val mini_dialog_close = R.id.mini_dialog_close
    const val mini_dialog_grid = R.id.mini_dialog_grid
    const val mini_dialog_icon = R.id.mini_dialog_icon
    const val mini_dialog_pb = R.id.mini_dialog_pb
    const val mini_dialog_pb_txt = R.id.mini_dialog_pb_txt
    const val mini_dialog_subtitle = R.id.mini_dialog_subtitle
    const val mini_dialog_title = R.id.mini_dialog_title
    /**
     * These ids belong to the network check views: the count text, the animation and the list.
     */
    const val network_check_count_tv = R.id.network_check_count_tv
    const val network_check_lottie = R.id.network_check_lottie
    const val network_check_recycler = R.id.network_check_recycler
    const val percent = R.id.percent
    const val percent_icon = R.id.percent_icon
    const val rootView = R.id.rootView
    const val task_layout = R.id.task_layout
    const val title = R.id.title
    const val wifi_name_tv = R.id.wifi_name_tv
    const val loading_text_tv = R.id.loading_text_tv
    /**
     * These are drawable ids, not view ids, so they go to image setters rather than to
     * findViewById.
     */
    const val news_tp_pop_wifi = R.drawable.news_tp_pop_wifi
    const val news_tp_pop_yxsdbm = R.drawable.news_tp_pop_yxsdbm
    const val news_icon_pop_wechat = R.drawable.news_icon_pop_wechat
    const val nf_img_pop_uninstall = R.drawable.nf_img_pop_uninstall
    const val news_tp_pop_power_in = R.drawable.news_tp_pop_power_in
}

/*
 * Collects layout ids from R.layout under one object, with each constant named exactly like its
 * resource. Every entry is const, so its value is copied into each use when compiled rather than
 * read from R at run time. That only compiles while each R.layout field is a compile-time
 * constant.
 */
package app.chat.sync

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the news feed, scene, lock-screen and unlock pages (all modules share one resource set). */
object SceneLayoutIds {
    /**
     * AdCardsBinding.inflate inflates this same id.
     */
    const val cs__layout_ad_cards = R.layout.cs__layout_ad_cards
    /**
     * AppFileInfo.inflate uses this id.
     */
    const val cs__layout_card_screen = R.layout.cs__layout_card_screen
    const val ec__layout_empty_screen = R.layout.ec__layout_empty_screen
    const val es_content_ad_view = R.layout.es_content_ad_view
    const val lsc__layout_bat_cha_kl_container = R.layout.lsc__layout_bat_cha_kl_container
    /**
     * DialogLockscreenContainerBinding.inflate uses this id.
     */
    const val lsc__layout_dialog_lockscreen_container = R.layout.lsc__layout_dialog_lockscreen_container
    const val nf__ad_tmpl_image_text = R.layout.nf__ad_tmpl_image_text
    const val nf__ad_tmpl_media_p = R.layout.nf__ad_tmpl_media_p
    const val nf__ad_tmpl_media_v = R.layout.nf__ad_tmpl_media_v
    const val nf__inc_news_feed_list = R.layout.nf__inc_news_feed_list
    const val nf__layout_tab_news_feed_list = R.layout.nf__layout_tab_news_feed_list
    /**
     * ConfirmClickListener.inflate uses this id.
     */
    const val nf_fragment_game_push = R.layout.nf_fragment_game_push
    const val nf_fragment_scenes = R.layout.nf_fragment_scenes
    const val nf_fragment_scenes_batrry_pre = R.layout.nf_fragment_scenes_batrry_pre
    const val nf_fragment_scenes_clip_pre = R.layout.nf_fragment_scenes_clip_pre
    const val nf_fragment_scenes_pre = R.layout.nf_fragment_scenes_pre
    const val nf_fragment_scenes_pre_apk = R.layout.nf_fragment_scenes_pre_apk
    const val nf_fragment_scenes_pre_app_install = R.layout.nf_fragment_scenes_pre_app_install
    const val nf_fragment_scenes_result = R.layout.nf_fragment_scenes_result
    /**
     * LotteryRedPacketSucBinding.inflate uses this id.
     */
    const val nf_fragment_scenes_task = R.layout.nf_fragment_scenes_task
    const val ul__layout_unlock_ad_video = R.layout.ul__layout_unlock_ad_video
    const val ul__layout_unlock_red_pack_plus = R.layout.ul__layout_unlock_red_pack_plus
    /**
     * ItemView.inflate uses this id.
     */
    const val ul__layout_unlock_temp1 = R.layout.ul__layout_unlock_temp1
}

/*
 * Copies twenty R.layout ids into const fields on one object. Code in other packages can then
 * refer to these layouts through LayoutIds without importing R itself.
 */
package app.gallery.ui

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids of the gallery, feed and game pages (all modules share one resource set). */
object LayoutIds {
    /**
     * A const val must be a compile-time constant, so each id is copied as a plain number into
     * every caller when that caller is compiled. A caller holds no reference to R and sees a
     * changed id only after it is recompiled.
     */
    const val cleanupx_activity_gallery = R.layout.cleanupx_activity_gallery
    const val cleanupx_activity_preview = R.layout.cleanupx_activity_preview
    const val cleanupx_activity_recycled = R.layout.cleanupx_activity_recycled
    const val cleanupx_dialog_album = R.layout.cleanupx_dialog_album
    const val cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide
    const val cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm
    const val cleanupx_dialog_video = R.layout.cleanupx_dialog_video
    const val cleanupx_fragment_recycled = R.layout.cleanupx_fragment_recycled
    const val cleanupx_gallery_native_render = R.layout.cleanupx_gallery_native_render
    const val cleanupx_item_bucket = R.layout.cleanupx_item_bucket
    const val cleanupx_item_gallery = R.layout.cleanupx_item_gallery
    const val cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview
    const val cleanupx_item_recycled = R.layout.cleanupx_item_recycled
    const val cs__popupwindow_settings = R.layout.cs__popupwindow_settings
    const val ec__layout_empty_screen = R.layout.ec__layout_empty_screen
    const val game_scratch_fragment_mirorio = R.layout.game_scratch_fragment_mirorio
    const val nf__item_new_feed_1 = R.layout.nf__item_new_feed_1
    const val nf__item_new_feed_video = R.layout.nf__item_new_feed_video
    const val nf_fragment_scenes_task = R.layout.nf_fragment_scenes_task
    const val scratch_layout_mirorio = R.layout.scratch_layout_mirorio
}

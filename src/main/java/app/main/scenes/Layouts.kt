/*
 * Gives layout resource ids fixed names in this package, so code here can name a layout without
 * importing the generated R class. Each entry is a const val copied from an R.layout field, which
 * is allowed only because those fields are compile-time constants. Kotlin inlines a const at every
 * use, so callers see a changed id only after they are recompiled. Deleting a layout file removes
 * its R field and stops this object from compiling, so entries must follow the layout files.
 */
package app.main.scenes

import com.lsyandroiddc.cqgctsalloy.uu.R

/** The layout ids that the pages, lists and binder mappers name (all modules share one resource set). */
object Layouts {
    /**
     * Each const name repeats its R.layout field exactly, so a search for either name finds the
     * other.
     */
    const val activity_main = R.layout.activity_main
    const val city_item = R.layout.city_item
    const val cleanupx_fragment_tools = R.layout.cleanupx_fragment_tools
    const val open_include_header = R.layout.open_include_header
    const val scenes_common_include_watch_tip = R.layout.scenes_common_include_watch_tip
    const val scenes_fragment_landing_content_one_key_clean = R.layout.scenes_fragment_landing_content_one_key_clean
    const val scenes_fragment_landing_header_network_check = R.layout.scenes_fragment_landing_header_network_check
    const val scenes_fragment_network_test = R.layout.scenes_fragment_network_test
    const val scenes_fragment_scenes_anim = R.layout.scenes_fragment_scenes_anim
    const val scenes_fragment_task = R.layout.scenes_fragment_task
    const val scenes_item_home_footer = R.layout.scenes_item_home_footer
    const val scenes_item_landing_guide = R.layout.scenes_item_landing_guide
    const val scenes_item_security_check = R.layout.scenes_item_security_check
    const val scenes_item_task = R.layout.scenes_item_task
    const val scenes_item_wifi_device_detail = R.layout.scenes_item_wifi_device_detail
    const val scenes_widget_speed = R.layout.scenes_widget_speed
    const val wifi_dialog_common = R.layout.wifi_dialog_common
    /**
     * The wifi_ entries list dialogs first, then fragments, includes, items and views, in the same
     * order as their R names sort.
     */
    const val wifi_dialog_connecting = R.layout.wifi_dialog_connecting
    const val wifi_dialog_input_password = R.layout.wifi_dialog_input_password
    const val wifi_dialog_menu = R.layout.wifi_dialog_menu
    const val wifi_fragment_detail = R.layout.wifi_fragment_detail
    const val wifi_fragment_home = R.layout.wifi_fragment_home
    const val wifi_fragment_wifi_header = R.layout.wifi_fragment_wifi_header
    const val wifi_fragment_wifi_list = R.layout.wifi_fragment_wifi_list
    const val wifi_include_btn = R.layout.wifi_include_btn
    const val wifi_include_red_envelope_header = R.layout.wifi_include_red_envelope_header
    const val wifi_item_connecting = R.layout.wifi_item_connecting
    const val wifi_item_detail = R.layout.wifi_item_detail
    const val wifi_item_dialog_menu = R.layout.wifi_item_dialog_menu
    const val wifi_item_menu_header = R.layout.wifi_item_menu_header
    const val wifi_item_menu_home = R.layout.wifi_item_menu_home
    const val wifi_item_menu_home_plus = R.layout.wifi_item_menu_home_plus
    const val wifi_item_menu_title = R.layout.wifi_item_menu_title
    const val wifi_item_wifi_info = R.layout.wifi_item_wifi_info
    const val wifi_item_wifi_info_more = R.layout.wifi_item_wifi_info_more
    const val wifi_item_wifi_state = R.layout.wifi_item_wifi_state
    const val wifi_open_include_header = R.layout.wifi_open_include_header
    const val wifi_toolbar_header = R.layout.wifi_toolbar_header
    const val wifi_view_float_gold = R.layout.wifi_view_float_gold
    const val wifi_view_float_lottery = R.layout.wifi_view_float_lottery
    const val wifi_view_float_lottery_wheel = R.layout.wifi_view_float_lottery_wheel
    /**
     * The ad__ names keep their double underscore as it stands in the R field.
     */
    const val ad__tmpl_card_btn_image = R.layout.ad__tmpl_card_btn_image
    const val ad__tmpl_mini_tile = R.layout.ad__tmpl_mini_tile
    const val ad__tmpl_two_btn_image = R.layout.ad__tmpl_two_btn_image
}

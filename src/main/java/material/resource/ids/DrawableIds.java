/*
 * Holds int ids for drawable resources as public static final fields, each value larger than the
 * one declared before it. Most fields take their value from an initializer and are compile-time
 * constants, which Java compilers copy into any class that uses them. Seven fields are blank
 * finals filled in by the static block at the end; those are read from this class at run time,
 * trigger its initialization on first access, and cannot appear as switch case labels or
 * annotation values.
 */
package material.resource.ids;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Values run one apart from here through 2131230789, so in this stretch each id is its
     * predecessor plus one; the sequence breaks further down, so code must look ids up by field
     * name rather than by offset.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value skips from 2131230789 to 2131230792, the first break in the consecutive run above.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    /**
     * Another break: 2131230796 is followed by 2131230800.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * Jumps to 2131230830; the ids on this and the next line are consecutive.
     */
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    /**
     * Next break, to 2131230880; the four btn_checkbox ids run one apart.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230880;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;
    public static final int btn_checkbox_unchecked_mtrl = 2131230882;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;
    /**
     * 2131230884 is skipped, so btn_radio_off_mtrl is 2131230885, two past
     * btn_checkbox_unchecked_to_checked_mtrl_animation.
     */
    public static final int btn_radio_off_mtrl = 2131230885;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230886;
    public static final int btn_radio_on_mtrl = 2131230887;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230888;
    /**
     * Declared without an initializer and given 2131231067 in the static block, one below
     * design_fab_background on the next line, so ascending order still holds. Because it is not a
     * constant variable, it is read at run time rather than inlined, and a switch on drawable ids
     * cannot use it as a case label.
     */
    public static final int design_bottom_navigation_item_background;
    public static final int design_fab_background = 2131231068;
    public static final int design_ic_visibility = 2131231069;
    public static final int design_ic_visibility_off = 2131231070;
    /**
     * Also a blank final; the static block sets it to 2131231071, between design_ic_visibility_off
     * at 2131231070 and design_snackbar_background at 2131231072.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131231072;
    /**
     * Large gap from 2131231072 to 2131231137, then to 2131231177 on the next line.
     */
    public static final int ic_clock_black_24dp = 2131231137;
    public static final int ic_keyboard_black_24dp = 2131231177;
    /**
     * The four ic_mtrl ids here are consecutive, 2131231195 through 2131231198.
     */
    public static final int ic_mtrl_checked_circle = 2131231195;
    public static final int ic_mtrl_chip_checked_black = 2131231196;
    public static final int ic_mtrl_chip_checked_circle = 2131231197;
    public static final int ic_mtrl_chip_close_circle = 2131231198;
    /**
     * Gap up to 2131231960; from here through material_ic_menu_arrow_up_black_24dp the ids run one
     * apart, with two of them set in the static block.
     */
    public static final int material_cursor_drawable = 2131231960;
    /**
     * Set to 2131231961 in the static block, filling the step between its neighbours at 2131231960
     * and 2131231962.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231962;
    /**
     * The static block gives 2131231963, so the ids around it keep their one-apart spacing.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231964;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231965;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231966;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231967;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231968;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231969;
    /**
     * Jumps to 2131232045; the run continues one apart through mtrl_tabs_default_indicator at
     * 2131232053.
     */
    public static final int mtrl_dialog_background = 2131232045;
    /**
     * Blank final set to 2131232046; mtrl_ic_cancel below is the other blank final in this run, at
     * 2131232049.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 2131232047;
    public static final int mtrl_ic_arrow_drop_up = 2131232048;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131232050;
    public static final int mtrl_popupmenu_background = 2131232051;
    public static final int mtrl_popupmenu_background_dark = 2131232052;
    public static final int mtrl_tabs_default_indicator = 2131232053;
    /**
     * Blank final set to 2131232074 in the static block, above mtrl_tabs_default_indicator at
     * 2131232053 and below notification_action_background at 2131232141.
     */
    public static final int navigation_empty_icon;
    /**
     * The notification ids run one apart from 2131232141 to 2131232152.
     */
    public static final int notification_action_background = 2131232141;
    public static final int notification_bg = 2131232142;
    public static final int notification_bg_low = 2131232143;
    public static final int notification_bg_low_normal = 2131232144;
    public static final int notification_bg_low_pressed = 2131232145;
    public static final int notification_bg_normal = 2131232146;
    public static final int notification_bg_normal_pressed = 2131232147;
    public static final int notification_icon_background = 2131232148;
    public static final int notification_template_icon_bg = 2131232149;
    public static final int notification_template_icon_low_bg = 2131232150;
    public static final int notification_tile_bg = 2131232151;
    public static final int notify_panel_notification_icon_bg = 2131232152;
    /**
     * Final gap: 2131232365, then 2131232368 and 2131232369 for the two tooltip ids.
     */
    public static final int test_custom_background = 2131232365;
    public static final int tooltip_frame_dark = 2131232368;
    public static final int tooltip_frame_light = 2131232369;

    static {
        // These seven assignments run once when the class is initialized, and each blank final
        // must be assigned exactly once here or the class will not compile. Each value fits the
        // ascending order of the declarations above. Moving a value from here into its field's
        // declaration turns that field into a compile-time constant, after which classes compiled
        // against it hold a copy and need recompiling when it changes.
        design_bottom_navigation_item_background = 2131231067;
        design_password_eye = 2131231071;
        material_ic_calendar_black_24dp = 2131231961;
        material_ic_edit_black_24dp = 2131231963;
        mtrl_dropdown_arrow = 2131232046;
        mtrl_ic_cancel = 2131232049;
        navigation_empty_icon = 2131232074;
    }
}

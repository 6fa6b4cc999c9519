package app.module.popup.window.config

/** The keys under which a window's starter leaves its page and settings in the memory store. */
object WindowKeys {
    const val KEY_TAG = "window_tag"
    const val KEY_FRAGMENT = "window_fragment"
    const val KEY_SHOW_WHEN_LOCKED = "window_show_when_locked"
    const val KEY_CLOSE_ON_BACK = "window_close_on_back"
    const val KEY_DIM_BACKGROUND = "window_dim_background"
    const val KEY_ENTER_ANIM = "window_enter_anim"
    const val KEY_EXIT_ANIM = "window_exit_anim"
    const val KEY_GRAVITY = "window_gravity"
    const val KEY_PADDING_LEFT = "window_padding_left"
    const val KEY_PADDING_RIGHT = "window_padding_right"
    const val KEY_PADDING_TOP = "window_padding_top"
    const val KEY_PADDING_BOTTOM = "window_padding_bottom"
    const val KEY_FULL_HEIGHT = "window_full_height"
}

package app.meldedor.ui

import app.home.menu.config.Track

/**
 * 项目检查动作 - respond to track interaction
 */
object ItemCheckAction : (Track) -> Unit {

    override fun invoke(item: Track) {
        // Nothing to do with the item.
    }
}

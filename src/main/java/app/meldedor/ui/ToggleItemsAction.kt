package app.meldedor.ui

import com.app.module.group.MediaGroup

/**
 * 项目切换动作 - handle batch item toggle
 */
class ToggleItemsAction(
    private val outer: CleanupPageFragment
) : (Boolean, MediaGroup, Int) -> Unit {

    override fun invoke(enabled: Boolean, model: MediaGroup, position: Int) {
        if (enabled) {
            outer.displayList.addAll(position + 1, model.children)
        } else {
            outer.displayList.removeAll(model.children)
        }
        outer.getAdapter().setData(outer.displayList)
        outer.getAdapter().notifyDataSetChanged()
    }
}

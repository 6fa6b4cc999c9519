/*
 * Invoked as a no-argument function, it switches the SelectionManager drag mode to DELETE; later
 * calls leave it unchanged.
 */
package app.gallery.ui

import app.web.title.SelectionManager

/**
 * 删除模式切换动作。
 *
 * 调用时若当前拖拽模式不是 DELETE，则切换为 DELETE。
 */
class DeleteModeAction(private val manager: SelectionManager) : () -> Unit {

    override fun invoke() {
        if (manager.dragMode != SelectionManager.GalleryDrag.DELETE) {
            manager.dragMode = SelectionManager.GalleryDrag.DELETE
        }
    }
}

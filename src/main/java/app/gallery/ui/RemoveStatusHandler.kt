/*
 * Handles a removal status for one page record. On the first status it launches a removal
 * coroutine, but only if the record is still selected. On the second status it installs a
 * RemoveCallback as the selection manager's onRemove.
 */
package app.gallery.ui

import app.storage.util.CoroutineLauncher
import app.gallery.media.model.PageRecord
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import app.web.title.SelectionManager

class RemoveStatusHandler(val SelectionManager: SelectionManager, val item: PageRecord):(RemoveStatus)->Unit{
    override fun invoke(status: RemoveStatus) {
        // The branch is chosen by ordinal, so reordering the enum constants changes which branch
        // runs; other ordinals do nothing.
        when (status.ordinal) {
            0 -> {
                if (!SelectionManager.selectedItems.contains(item)){
                    return;
                }
                CoroutineLauncher.launch(RemoveItemCoroutine(SelectionManager,item)::remove)
            }
            1 -> {
                SelectionManager.onRemove = RemoveCallback(this);
            }
        }
    }
}

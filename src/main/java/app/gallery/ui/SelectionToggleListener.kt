/*
 * Toggles a clicked RecycledFile in JobManager's selection: it copies the current list, adds or
 * removes the item, and writes the new list back.
 */
package app.gallery.ui

import android.view.View
import app.cleanup.adapter.CleanupAdapter
import app.gallery.job.JobManager
import app.gallery.data.RecycledFile

/**
 * 列表项点击时切换该项的选中状态。
 */
class SelectionToggleListener : CleanupAdapter.ClickListener<RecycledFile> {
    /**
     * 点击时在选中列表中加入或移除该项，再写回 JobManager。
     *
     * 入参含义：position 未使用，data 为被点击的 RecycledFile。
     * 返回值：无。
     */
    override fun onItemClick(view: View, position: Int, data: RecycledFile) {
        val info = data as RecycledFile
        val jobManager = JobManager.instance
        val selected: MutableList<RecycledFile> = ArrayList()
        val selectedList = jobManager.items.current()
        // A null current selection starts from empty. Copying means update receives a new list
        // rather than the current one changed in place.
        if (selectedList != null) selected.addAll(selectedList)
        if (!selected.contains(info)) {
            selected.add(info)
        } else {
            selected.remove(info)
        }
        jobManager.items.update(selected)
    }
}

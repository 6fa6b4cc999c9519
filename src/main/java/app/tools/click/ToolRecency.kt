package app.tools.click

import app.cleanup.tools.model.ToolItem
import app.device.util.ScopeLauncher
import app.list.adapter.JunkItemAdapter

/**
 * After a tool is used: stamps it with the time of use, redraws its cell (the torch cell shows the torch's state)
 * and hands the menu to the repository.
 */
fun ToolsViewModel.bumpToolItemRecency(tool: ToolItem, position: Int, adapter: JunkItemAdapter) {
    tool.time = System.currentTimeMillis()
    adapter.notifyItemChanged(position)
    ScopeLauncher.launch(viewModel = this) { updateMenuConfig() }
}

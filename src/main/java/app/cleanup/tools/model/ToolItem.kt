/*
 * A tool entry: an ItemState built from its four constructor arguments, plus a pinned flag that
 * starts false.
 */
package app.cleanup.tools.model

import android.annotation.SuppressLint
import app.model.ItemState

/**
 * @className = ToolItem
 * @classAlias = tool 项
 * @classDescription = 工具项正常实体
 */
@SuppressLint("ParcelCreator")
 class ToolItem(type: Int, time: Long = 0, needSync: Boolean = false,is_cache: Boolean = false) : ItemState(type, time,needSync,is_cache) {
    var pinned: Boolean = false
}

/*
 * Supplies a fixed list of eight tool entries and maps each tool type code to an icon drawable,
 * serving as a ToolListSource so callers load the list and resolve icons through one object.
 */
package app.cleanup.tools

import app.R
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.source.ToolListSource
import codec.strings.StringDecoder

/**
 * @className = ToolListProvider
 * @classAlias = 默认工具列表来源
 * @classDescription = 提供系统预置工具列表
 */
class ToolListProvider : ToolListSource {
    companion object {
        // 类加载时执行
        init {
            // Runs once, when the companion object is first initialised; the decoded result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 72)
        }
    }

    override suspend fun loadTools(): List<ToolItem> {
        // Each call builds a new list in this fixed order, and every type here has its own branch
        // in iconForId.
        return arrayListOf(
            ToolItem(type = 111), // 天气
            ToolItem(type = 211), // 万年历
            ToolItem(type = 311), // 流量
            ToolItem(type = 411),
            ToolItem(type = 511), // 手电筒
            ToolItem(type = 611),
            ToolItem(type = 711), // 闹钟
            ToolItem(type = 811)  // 相册
        )
    }

    override suspend fun validateTools(tools: List<ToolItem>): Boolean {
        return false
    }

    override fun iconForId(id: Int): Int {
        // Any other id, such as 999, gets the weather icon also used for 111.
        return when (id) {
            111 -> R.drawable.cleanup_icon_tools_weather
            211 -> R.drawable.cleanup_icon_tools_calendar
            311 -> R.drawable.cleanup_icon_tools_flow
            411 -> R.drawable.cleanup_icon_tools_parameter
            511 -> R.drawable.cleanup_icon_tools_flashlight_open
            611 -> R.drawable.cleanup_icon_tools_font
            711 -> R.drawable.cleanup_icon_tools_alarm
            811 -> R.drawable.cleanup_icon_tools_album
            else -> R.drawable.cleanup_icon_tools_weather
        }
    }
}

package app.cleanup.tools.source

import app.cleanup.tools.model.ToolItem

/**
 * @className = ToolListSource
 * @classAlias = 工具列表来源接口
 * @classDescription = 定义工具列表加载与校验能力
 */
interface ToolListSource {
    /**
     * @functionName = loadTools
     * @functionAlias = 加载工具列表
     * @functionDescription = 返回当前可用的工具列表
     * @param = 无
     * @return = List<ToolItem> - 工具列表
     */
    suspend fun loadTools(): List<ToolItem>

    /**
     * @functionName = validateTools
     * @functionAlias = 校验工具列表
     * @functionDescription = 校验工具列表是否可用
     * @param = tools: List<ToolItem> - 工具列表
     * @return = Boolean - 是否通过校验
     */
    suspend fun validateTools(tools: List<ToolItem>): Boolean

    /**
     * @functionName = iconForId
     * @functionAlias = 获取工具图标
     * @functionDescription = 根据工具 ID 返回图标资源 ID
     * @param = id: Int - 工具 ID
     * @return = Int - 图标资源 ID
     */
    fun iconForId(id: Int): Int
}

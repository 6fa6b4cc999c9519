package app.cleanup.tools.model

import codec.strings.StringDecoder
import codec.strings.TextBuilder as StringBuilderUtils

/**
 * @className = ToolList
 * @classAlias = tool 列表
 * @classDescription = 存放工具列表
 */
 class ToolList( @JvmField var tools:List<ToolItem>?) {
    override fun equals(`other`: Any?): Boolean = this === `other` || `other` is ToolList && (tools == `other`.tools)
    override fun hashCode(): Int = tools?.hashCode() ?: 0

    /**
     * @functionName = toString
     * @functionAlias = 转字符串
     * @functionDescription = 返回当前列表字符串表示
     * @param = 无
     * @return = String - 文本表示
     */
    override fun toString(): String = StringBuilderUtils.appendAndBuild(byteArrayOf(16), 57, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 222)).append(tools))
}

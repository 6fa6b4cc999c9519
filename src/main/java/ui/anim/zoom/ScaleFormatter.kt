package ui.anim.zoom

import codec.strings.StringDecoder as StringCodec

/**
 * 缩放比例格式化工具
 */
object ScaleFormatter {
    /**
     * 格式化缩放比例
     * 
     * @param scale 原始缩放比例
     * @param precision 精度
     * @return 格式化后的字符串
     */
    fun formatScale(scale: Float, precision: Int): String {
        return String.format(StringCodec.decode(byteArrayOf(), 228) + precision + "", scale)
    }
}

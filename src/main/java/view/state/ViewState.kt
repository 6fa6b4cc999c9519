package view.state

import android.view.View

/**
 * 视图状态封装
 */
class ViewState {
    /** View 可见 */
    @JvmField
    var visible: Boolean = false
    /** View 起始 Margin */
    @JvmField
    var marginStart = 0
    /** View 结尾 Margin */
    @JvmField
    var marginEnd = 0
    /** View 透明度 0~255 */
    @JvmField
    var alpha = 255
    /** View 是否可用 */
    @JvmField
    var enabled = true
    /** View 对象 */
    @JvmField
    var view: View? = null
}

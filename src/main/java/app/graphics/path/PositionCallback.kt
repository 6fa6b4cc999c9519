/*
 * A callback that reports a changed value as a progress and level pair.
 */
package app.graphics.path

/**
 * 数值变化回调接口
 */
interface PositionCallback {
    fun onValueChanged(progress: Int, level: Int)
}

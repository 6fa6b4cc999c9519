package app.ui.dialog

// 忽略结果的空回调
val CancelCallback = { _: Int -> }

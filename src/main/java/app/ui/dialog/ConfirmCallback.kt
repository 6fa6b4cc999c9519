package app.ui.dialog

// 忽略结果的空回调
val ConfirmCallback = { _: Int -> }

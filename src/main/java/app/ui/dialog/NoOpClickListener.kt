package app.ui.dialog

import android.view.View

// 空的点击监听器
val NoOpClickListener = View.OnClickListener { }

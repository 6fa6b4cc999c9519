package app.system

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.ui.base.util.getApplication
import codec.strings.StringDecoder as TextDecoder

/**
 * KeyboardResultReceiver.kt
 * 核心功能：键盘显示请求的结果回调；键盘处于隐藏状态时切换一次软键盘。
 */
class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {

    /**
     * onReceiveResult：当调用方尝试显示/隐藏键盘时，系统会通过此回调返回状态
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // 如果键盘保持隐藏（UNCHANGED_HIDDEN）或已被隐藏（HIDDEN）
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
            || resultCode == InputMethodManager.RESULT_HIDDEN
        ) {
            // 切换软键盘状态，使其弹出
            (getApplication().getSystemService(TextDecoder.decode(byteArrayOf(), 7)) as InputMethodManager)
                .toggleSoftInput(0, 0)
        }
    }
}

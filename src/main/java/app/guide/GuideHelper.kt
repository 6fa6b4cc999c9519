package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 引导辅助工具类
 */
object GuideHelper {

    /**
     * 等待目标 View 完成布局（最多 3 秒）后执行回调
     * @param targetView 需要等待布局的目标 View
     * @param onReady 目标 View 宽或高大于 0 时触发的回调，3 秒内未就绪则不触发
     */
    fun showGuide(scope: CoroutineScope, targetView: View, onReady: () -> Unit) {
        scope.launch {
            // 等待目标 View 布局完成，最多 3 秒
            var ready = false
            val start = System.currentTimeMillis()
            while (System.currentTimeMillis() - start < 3_000) {
                if (targetView.width > 0 || targetView.height > 0) {
                    ready = true
                    break
                }
                delay(50)
            }
            if (ready) {
                onReady()
            }
        }
    }

}

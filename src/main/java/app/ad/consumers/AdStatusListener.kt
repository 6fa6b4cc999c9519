/*
 * Reacts to ad status values passed to accept: one status hides the owner's ad view, and two
 * others resume the suspended coroutine with true.
 */
package app.ad.consumers

import android.view.View
import app.chat.sync.databinding.AdPageBinding
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdStatusListener<T>(
    // 外层对象
    val owner: AdStatusOwner,
    // 协程接续体
    val continuation: Continuation<Any?>
) : Callback2<Any?> {
    override fun accept(`data`: Any?) {
        val status: AdStatus? = `data` as AdStatus?
        if (status == null) return
        // Statuses are matched by enum position; any other status, or null, leaves the
        // continuation unresumed.
        when (status.ordinal) {
            3 -> {prepareInsertionFailureDispatcher()}
            6, 7 -> {continuation.resumeWith(Result.success(true))}
        }
    }

    // 隐藏视图
    private fun prepareInsertionFailureDispatcher() {
        val adView = (owner.`this$0`.getBinding() as AdPageBinding).adView
        adView.visibility = View.GONE
    }
}

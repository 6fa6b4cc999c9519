/*
 * Reacts to ad statuses for a show block: position 3 hides the block's ad container, and positions
 * 6 and 7 resume a waiting coroutine with true.
 */
package app.ad.consumers

import android.view.View
import app.ad.main.ui.widget.databinding.AdContainerBinding
import app.home.menu.config.Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

class AdVisibilityConsumer<T>(
    val holder: AdShowBlock,
    val continuation: Continuation<Boolean>
) : Callback2<Any?> {

    override fun accept(response: Any?) {
        // A null status is ignored, leaving the coroutine suspended.
        val status = response as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val adContainer = (holder.getOuter().getBinding() as AdContainerBinding).adContainer
                    adContainer.visibility = View.GONE
                }
                6, 7 -> {
                    // A continuation may be resumed only once, so at most one status 6 or 7 should
                    // reach this consumer.
                    continuation.resumeWith(Result.success(true))
                }
            }
        }
    }

}

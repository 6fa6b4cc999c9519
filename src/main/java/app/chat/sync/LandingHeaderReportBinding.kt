/*
 * Observes a stream of Holder results and drives the feed's swipe-refresh layout from them. On
 * success, it puts the list into the adapter and stops the spinner. While loading, it shows the
 * spinner only when the list is empty. On error, it stops the spinner, and if nothing is displayed
 * it swaps in the error state view and loads an ad into that view's ad container using a randomly
 * chosen template. Both the success and error paths also write a line to the chat logger.
 */
package app.chat.sync

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import ad.loader.core.AdLoader
import app.ui.container.ContainerFactory
import com.drakeet.multitype.MultiTypeAdapter
import app.core.result.Holder
import app.chat.logging.Loggers as ChatLogs
import ad.template.AdTemplateSizes
import ad.template.ImageTextHolder as AlternateAdTemplate
import ad.template.MediaPHolder as DefaultAdTemplate
import app.chat.sync.databinding.FeedBinding as FragmentSubscribeBinding
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout

class LandingHeaderReportBinding<T>(
    @JvmField val host: NewsFeedFragment,
    @JvmField val adapter: MultiTypeAdapter) : Observer<Holder<T>> {
    override fun onChanged(data: Holder<T>) {
        // with makes the refresh layout the receiver, so setRefreshing, clearStateViews, addView,
        // errorState and errorView below all resolve against it.
        with<SwipeRefreshLoadingStateLayout, Unit>((host.requireBinding() as FragmentSubscribeBinding).refreshLayout) {
            when {
                // The branches are checked in order success, loading, error, and only the first
                // matching branch runs.
                data.isSuccess() -> {
                    // The holder's value must be a List, or this unchecked cast fails at runtime.
                    adapter.items = data.value as List<Any>
                    setRefreshing(false)
                    val logger = ChatLogs.instance.logger()
                    val bytes = byteArrayOf()
                    for (index in 14 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (238.toByte().toInt() xor bytes[0].toInt()).toByte()
                    logger.log(String(bytes, Charsets.UTF_8))
                }
                data.isLoading() -> {
                    // A reload over items already shown leaves them visible without pulling down
                    // the spinner.
                    if (adapter.getItemCount() == 0) {
                        setRefreshing(true)
                    }
                }
                data.isError() -> {
                    setRefreshing(false)
                    // The error view replaces content only when there are no items, so a failed
                    // refresh keeps any list already on screen.
                    if (adapter.getItemCount() == 0) {
                        // Old state views are cleared first so that only one state view is
                        // attached at a time.
                        clearStateViews()
                        addView(errorState.view)
                        val fragment = host
                        val errorRoot = errorView.view
                        val layout = errorRoot.findViewById<FrameLayout>(R.id.ad_container)
                        // The ad is loaded only if the error layout contains an ad_container.
                        if (layout != null) {
                            // Emptying the container keeps repeated errors from stacking several
                            // ads in it.
                            layout.removeAllViews()
                            val adLoader = AdLoader.getInstance()
                            val bytes = byteArrayOf()
                            for (index in 11 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (67.toByte().toInt() xor bytes[0].toInt()).toByte()
                            val adKey = String(bytes, Charsets.UTF_8)
                            val container = ContainerFactory.create(layout)
                            val lifecycleOwner = fragment.viewLifecycleOwner
                            val templateIds = AdTemplateSizes.IDS
                            // Math.random is in [0, 1), so the index falls in 0 until size; for
                            // example, size 3 with 0.7 gives 2.1, which truncates to 2.
                            val templateId = templateIds[(Math.random() * templateIds.size).toInt()]
                            adLoader.loadAdWithSize(
                                adKey, container, lifecycleOwner,
                                when (templateId) {
                                    1 -> DefaultAdTemplate()
                                    2 -> DefaultAdTemplate()
                                    3 -> AlternateAdTemplate()
                                    else -> DefaultAdTemplate()
                                },
                                callback = NoopConsumer
                            )
                        }
                    }
                    // This logging runs on every error, whether or not the error view was shown.
                    val logger = ChatLogs.instance.logger()
                    val bytes = byteArrayOf()
                    for (index in 23 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (97.toByte().toInt() xor bytes[0].toInt()).toByte()
                    logger.log(String(bytes, Charsets.UTF_8))
                }
            }
        }
    }

}

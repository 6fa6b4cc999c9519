/*
 * Reacts to ad status updates for the news feed fragment by casting each value to AdStatus and
 * choosing an action from its ordinal.
 */
package app.chat.sync

import app.ad.AdActivityHost
import app.home.menu.config.Callback2
import app.chat.sync.NewsFeedFragment as FeedNewsFragmentHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态
 */
class AdStatusConsumer<T>(val fragment: FeedNewsFragmentHost) :
    Callback2<T> {
    override fun accept(t: T) {
        // statuses are matched by their position in AdStatus
        when ((t as AdStatus?)?.ordinal) {
            3 -> {
                fragment.logger.warn(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 153))
            }
            // Only an AdActivityHost activity has its ad-showing flag cleared; the info line is
            // logged either way, and other ordinals or null do nothing.
            4 -> {
                (fragment.activity as? AdActivityHost)?.setAdShowing(false)
                fragment.logger.info(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 6))
            }
        }
    }
}

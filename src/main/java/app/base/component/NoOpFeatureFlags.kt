/*
 * Implements AdSwitch by reporting splash, interstitial, banner and reward ads as disabled for
 * every channel id.
 */
package app.base.component

import sdk.ad.api.AdSwitch

class NoOpFeatureFlags : AdSwitch {
    override fun isSplashEnabled(channelId: Int): Boolean = false
    override fun isInterstitialEnabled(channelId: Int): Boolean = false
    override fun isBannerEnabled(channelId: Int): Boolean = false
    override fun isRewardEnabled(channelId: Int): Boolean = false
}

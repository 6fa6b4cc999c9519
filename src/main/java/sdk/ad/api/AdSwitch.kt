/*
 * Four checks that each take an Int and say whether splash, reward, interstitial or banner ads are
 * enabled.
 */
package sdk.ad.api

interface AdSwitch {
    fun isSplashEnabled(n: Int): Boolean
    fun isRewardEnabled(n: Int): Boolean
    fun isInterstitialEnabled(n: Int): Boolean
    fun isBannerEnabled(n: Int): Boolean
}

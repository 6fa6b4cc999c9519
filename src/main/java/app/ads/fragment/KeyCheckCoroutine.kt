/*
 * Checks the tab's visibility for adKey and logs the result. Only if the tab is visible does it
 * create and load a request for that key.
 */
package app.ads.fragment

import app.news.tabs.PageTab
import codec.strings.StringDecoder as TextCodec

internal suspend fun keyCheckCoroutine(
    owner: FragmentAdLoader,
    provider: PageTab,
    adKey: String
) {
    val isVisible = provider.checkVisible(adKey)
    owner.logger.log(TextCodec.decode(byteArrayOf(), 137) + isVisible)

    if (isVisible) {
        val request = owner.createRequest(adKey)
        owner.loadAsync(request)
    }
}

/*
 * Defines a page tab with no header that supplies a fixed result item. On each visibility check,
 * it rewrites that item's summary so that the ad loader's retry count minus one is colored and
 * bold. createItem builds the item. checkVisible changes only the summary of the cached item and
 * always reports the tab as visible.
 */
package app.feed.home.sections

import android.graphics.Color
import android.text.SpannableString
import app.cache.data.ItemGroup
import app.cache.data.ResultItem
import app.chat.sync.NewsTipConstants
import app.launch.fragment.routing.ConfigKeys
import app.news.tabs.PageTab
import codec.strings.StringDecoder
import codec.strings.TextBuilder
import ads.guard.ModuleManager
import ads.loader.timer.AdLoader
import codec.strings.StringDecoder as TextDecoder

class PhoneScreenPopup : PageTab() {

    override fun getHeader(): ItemGroup? = null

    override fun getLabelRes(): Int = NewsTipConstants.img_pop_phone_screen

    override fun createItem(): ResultItem {
        return ResultItem(
            9,
            TextDecoder.decode(byteArrayOf(), 234),
            "",
            "",
            StringDecoder.decode(byteArrayOf(), 203),
            TextDecoder.decode(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 255),
            "",
            "",
            false
        ).apply {
            selectedIndex = 25
        }
    }

    override suspend fun checkVisible(input: Any?): Boolean {
        val module = ModuleManager.instance().getModule(ConfigKeys.adLoaderKey)
        if (module is AdLoader<*>) {
            // The number shown is one less than retryCount, so a retryCount of 3 gives "2". That
            // number is joined with a decoded piece, and the whole string becomes the key to
            // highlight.
            val countStr = TextBuilder.buildWithDecoded(byteArrayOf(), 76,
                StringBuilder().append(module.retryCount - 1))
            val item = getCachedItem()
            val content = StringDecoder.decode(byteArrayOf(), 90) + countStr + ""
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 167))
            val keys = arrayOf<String?>(countStr)
            val text = SpannableString(content)
            // Color and style each key found in the content
            if (color != 0) {
                for (key in keys) {
                    if (key != null) {
                        // indexOf finds only the first occurrence, so only that occurrence is
                        // styled.
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        // The span ends at start plus the key length, so a two-character key found
                        // at index 10 covers indexes 10 to 12 (end exclusive).
                        TextBuilder.setColorSpan(color, text, start, key.length + start, 33)
                        TextBuilder.setStyleSpan(1, text, start, key.length + start, 33)
                    }
                }
            }
            // If the module is missing or is not an AdLoader, none of this runs and the summary is
            // left as it was.
            item.summary = text
        }

        return true
    }
}

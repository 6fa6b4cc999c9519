/*
 * A page tab that provides a label resource, a header group of three named suspending actions, and
 * a new result item built from decoded strings. Each action waits 700 ms and then returns true.
 * The second action also overwrites the summary and label of the object returned by getCachedItem,
 * so its effect reaches whoever else holds that item.
 */
package app.feed.home.ui.tabs.pages.sections

import codec.strings.StringDecoder as TextDecoder
import app.lockscreen.ResIds as NewsConstants
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as ByteStrings

class CoolDownFragmentBinding : PageTab() {

    override fun getLabelRes(): Int = NewsConstants.news_tp_pop_power_in

    /**
     * Builds a new action list on every call, so the actions keep their insertion order and no
     * list is shared between headers.
     */
    override fun getHeader(): ItemGroup {
        val actions = mutableListOf<NamedAction>()

        actions.add(NamedAction(ByteStrings.decode(byteArrayOf(), 64)) {
            // delay can be cancelled, so a cancelled coroutine stops here with
            // CancellationException instead of returning true.
            delay(700)
            true
        })

        // Sets both texts of the cached item, then waits
        actions.add(NamedAction(ByteStrings.decode(byteArrayOf(), 84)) {
            val item = getCachedItem()
            item.summary = TextDecoder.decode(byteArrayOf(), 23)
            item.label = TextDecoder.decode(byteArrayOf(), 34)
            delay(700)
            true
        })

        actions.add(NamedAction(ByteStrings.decode(byteArrayOf(), 88)) {
            delay(700)
            true
        })

        return ItemGroup(ByteStrings.decode(byteArrayOf(), 14), "", actions)
    }

    /**
     * Returns a new ResultItem on each call; apply sets selectedIndex and tooltip after the
     * constructor runs and before the item is returned.
     */
    override fun createItem(): ResultItem {
        return ResultItem(
            3,
            TextDecoder.decode(byteArrayOf(), 110),
            TextDecoder.decode(byteArrayOf(), 184),
            "",
            ByteStrings.decode(byteArrayOf(), 7),
            TextDecoder.decode(byteArrayOf(), 52),
            TextDecoder.decode(byteArrayOf(), 125),
            ByteStrings.decode(byteArrayOf(), 64),
            ""
        ).apply {
            selectedIndex = 13
            tooltip = ""
        }
    }
}

/*
 * Supplies a page tab's label resource, a header group of three named actions and a result item.
 * The first action calls AppProcessUtils.killBackgroundApps and writes a decoded message
 * containing the returned count into cachedItem.content; the other two only wait 700 ms. Every
 * action block returns true.
 */
package app.feed.home.sections

import app.crash.AppProcessUtils
import app.lockscreen.ResIds as NewsConstants
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import codec.strings.TextBuilder as StringAppender
import codec.strings.StringDecoder
import kit.core.util.CoroutineLaunchers.CoroutineHelpers
import codec.strings.StringDecoder as TextDecoder

class ChannelTabSource : PageTab() {
    override fun getLabelRes(): Int = NewsConstants.news_tp_pop_yxsdbm

    /**
     * A new list is built on each call, so every header gets its own three actions in the order
     * they are added.
     */
    override fun getHeader(): ItemGroup {
        val actions = mutableListOf<NamedAction>()

        // Writes the count returned by killBackgroundApps into the cached item, then waits 700 ms
        actions.add(NamedAction(
            StringDecoder.decode(byteArrayOf(), 22),
            block = {
                val count = AppProcessUtils.killBackgroundApps()
                val builder = StringBuilder()
                StringAppender.appendDecoded(byteArrayOf(), 122, builder, count)
                cachedItem.content = builder.append(StringDecoder.decode(byteArrayOf(), 187)).toString()
                CoroutineHelpers.delay(700)
                true
            }
        ))

        // This action changes no state; it only waits, then reports true.
        actions.add(NamedAction(TextDecoder.decode(byteArrayOf(), 24), block = {
            CoroutineHelpers.delay(700)
            true
        }))

        actions.add(NamedAction(TextDecoder.decode(byteArrayOf(), 31), block = {
            CoroutineHelpers.delay(700)
            true
        }))

        return ItemGroup(title = TextDecoder.decode(byteArrayOf(), 18), subtitle = "", items = actions)
    }

    /**
     * Each call builds a new item; selectedIndex is set to 7 in also because this constructor call
     * does not pass it.
     */
    override fun createItem(): ResultItem {
        return ResultItem(
            type = 1,
            name = StringDecoder.decode(byteArrayOf(), 108),
            title = TextDecoder.decode(byteArrayOf(), 52),
            subtitle = "",
            description = TextDecoder.decode(byteArrayOf(), 128),
            summary = TextDecoder.decode(byteArrayOf(), 95),
            label = TextDecoder.decode(byteArrayOf(), 203),
            content = TextDecoder.decode(byteArrayOf(), 92),
            hint = "",
        ).also { item -> item.selectedIndex = 7 }
    }
}

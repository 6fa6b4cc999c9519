/*
 * Builds one page tab that supplies a label resource, a header group of three named actions and
 * one result item. Each action is a suspending lambda that pauses for 700 milliseconds and returns
 * true, and the first also asks AppProcessUtils to kill background apps.
 */
package app.feed.home.sections

import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.lockscreen.ResIds as NewsConstants
import codec.strings.StringDecoder as StringCodec
import app.crash.AppProcessUtils
import app.news.tabs.PageTab
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as TextCodec

class CountdownOwner : PageTab() {

    override fun getLabelRes(): Int =
        NewsConstants.news_tp_pop_wifi

    override fun getHeader(): ItemGroup
        {
            val actions = arrayListOf(
                NamedAction(TextCodec.decode(byteArrayOf(), 43)) {
                    // Only this first action does work before its pause; the other two only wait.
                    AppProcessUtils.instance.killBackgroundApps()
                    // delay suspends rather than blocks, so the lambda must run inside a
                    // coroutine.
                    delay(700)
                    true
                },
                NamedAction(TextCodec.decode(byteArrayOf(), 204)) {
                    delay(700)
                    true
                },
                NamedAction(TextCodec.decode(byteArrayOf(), 250)) {
                    delay(700)
                    true
                },
            )
            return ItemGroup(TextCodec.decode(byteArrayOf(), 212), "", actions)
        }

    override fun createItem(): ResultItem {
        return ResultItem(
            type = 2,
            name = StringCodec.decode(byteArrayOf(), 75),
            title = StringCodec.decode(byteArrayOf(), 151),
            subtitle = "",
            description = StringCodec.decode(byteArrayOf(), 128),
            summary = TextCodec.decode(byteArrayOf(), 172),
            label = StringCodec.decode(byteArrayOf(), 245),
            content = TextCodec.decode(byteArrayOf(), 59),
            hint = ""
        ).apply {
            // apply sets selectedIndex on the item after it is built, before it is returned.
            selectedIndex = 15
        }
    }

}

package app.feed.home.sections

import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.chat.sync.NewsConstants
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
                    AppProcessUtils.instance.killBackgroundApps()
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
            id = 2,
            title = StringCodec.decode(byteArrayOf(), 75),
            titleHighlightWord = StringCodec.decode(byteArrayOf(), 151),
            content = "",
            subtitle = StringCodec.decode(byteArrayOf(), 128),
            subtitleHighlightWord = TextCodec.decode(byteArrayOf(), 172),
            tag = StringCodec.decode(byteArrayOf(), 245),
            footer = TextCodec.decode(byteArrayOf(), 59),
            pageUrl = ""
        ).apply {
            selectedIndex = 15
        }
    }

}

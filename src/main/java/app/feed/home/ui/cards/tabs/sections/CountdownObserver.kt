/*
 * Scans through a lazily built syncer, collects every reported Category and sums their sizes into
 * one running total. checkVisible fills that state and rebuilds the cached item's summary and
 * hint, isEnabled compares the total with a fixed threshold, and createItem builds a ResultItem
 * from the same two styled texts. The header's first action revisits each collected category and
 * subtracts its size, so checkVisible must run before the other members see meaningful data.
 */
package app.feed.home.ui.cards.tabs.sections

import android.graphics.Color
import android.text.SpannableString
import codec.strings.StringDecoder
import codec.strings.TextBuilder as TextHelpers
import app.storage.util.FileUtils as Units
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import app.lockscreen.ResIds as Icons
import app.home.menu.config.Category
import app.media.filter.FileVisitor
import app.media.apk.SinglePackageSyncer
import kotlinx.coroutines.delay
import codec.strings.StringDecoder as StringCodec

class CountdownObserver : PageTab() {
    /**
     * Filled during each scan and walked by the first header action; cleared at the start of every
     * scan so repeated scans do not duplicate entries.
     */
    private val categories = ArrayList<Category>()
    private val syncer: FileVisitor by lazy {
         SinglePackageSyncer(StringDecoder.decode(byteArrayOf(), 3), StringDecoder.decode(byteArrayOf(), 124))
    }
    /**
     * Sum of the sizes of the collected categories; reset at each scan and lowered by the first
     * header action.
     */
    private var receiver : Long = 0

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 206)
        }
    }

    /**
     * Returns true only when the scan and both text rebuilds finish; any exception yields false
     * and may leave the list and total partly filled.
     */
    override suspend fun checkVisible(context: Any?): Boolean {
        return try {
            categories.clear()
            // Reset before visiting so the total covers only this pass.
            receiver =0
            syncer.visitDirectory {
                categories.add(it)
                receiver += it.size
            }

            cachedItem.summary = buildSubtitle()
            cachedItem.hint = buildContent()
            true
        } catch (ignored: Exception) {
            false
        }
    }


    /**
     * Reads the last computed total: 20971520 gives false, 20971521 gives true.
     */
    override fun isEnabled(scope: Any?): Boolean {
        return receiver > 20971520L
    }

    /**
     * Both styled texts are built here from the current total, so calling this before a scan shows
     * a zero size.
     */
    override fun createItem(): ResultItem {
        return ResultItem(
            1,
            StringDecoder.decode(byteArrayOf(), 145),
            StringCodec.decode(byteArrayOf(), 54),
            "", StringDecoder.decode(byteArrayOf(), 0),
            buildSubtitle(),
            StringCodec.decode(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 4),
            buildContent()
        )
            .apply {
                selectedIndex = 11
                tooltip = ""
            }
    }

    /**
     * Formats the total, inserts it into a decoded message, then colours and bolds the first place
     * the size text appears.
     */
    fun buildSubtitle(): CharSequence {
        val str  = Units.formatSize(receiver) + Units.formatUnit(receiver)
        val builder = StringBuilder()
        TextHelpers.appendDecoded(byteArrayOf(), 114, builder, str)
        val content = TextHelpers.finishDecoded(byteArrayOf(), 132, builder)
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 64))
        val keys = arrayOf<String?>("$str")
        val string = SpannableString(content)
        // Colour and embolden the size text inside the message
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    // If the size text is not found, the message is returned without spans.
                    if (start < 0) {
                        return string
                    }
                    TextHelpers.setColorSpan(color, string, start, key.length + start, 33)
                    TextHelpers.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }

    /**
     * Same flow as buildSubtitle, with its own message and colour.
     */
    fun buildContent(): CharSequence {
        val str = Units.formatSize(receiver) + Units.formatUnit(receiver)
        val builder = StringBuilder()
        TextHelpers.appendDecoded(byteArrayOf(), 154, builder, str)
        val content = TextHelpers.finishDecoded(byteArrayOf(), 235, builder)
        val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 104))
        val keys = arrayOf<String?>("$str")
        val string = SpannableString(content)
        // Colour and embolden the size text inside the message
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return string
                    }
                    TextHelpers.setColorSpan(color, string, start, key.length + start, 33)
                    TextHelpers.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }


    override fun getLabelRes(): Int {
        return Icons.news_icon_pop_wechat
    }

    /**
     * Builds three actions that each wait 700 ms and report true; only the first changes state.
     */
    override fun getHeader(): ItemGroup {
        val actions = ArrayList<NamedAction>()

        actions.add(NamedAction(StringCodec.decode(byteArrayOf(), 125)) {
            // Each category is visited, then its size is subtracted from the total.
            categories.forEach {
                syncer.visitFile(it)

                receiver -= it.size
            }
            delay(700)
            return@NamedAction true
        })

        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 57)) {
            delay(700)
            return@NamedAction true
        })

        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 179)) {
            delay(700)
            return@NamedAction true
        })

        return ItemGroup(StringDecoder.decode(byteArrayOf(), 142), "", actions)
    }

}

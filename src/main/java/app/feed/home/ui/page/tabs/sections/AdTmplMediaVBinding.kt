/*
 * Builds a feed tab that shows how much time is left in slow mode. The constructor works out an
 * hours-and-minutes string once, from a fixed base of 27 h 13 min scaled by the
 * AppConfig.Value.lastSlow percentage. createItem puts that string into the item's label.
 * getHeader supplies two actions that each wait 700 ms and return true; the first also sets the
 * cached item's tooltip.
 */
package app.feed.home.ui.page.tabs.sections

import android.graphics.Color
import app.battery.collector.AppConfig
import app.common.util.ui.text.span.copyColorFrom
import com.lsyandroiddc.cqgctsalloy.uu.R
import app.cache.data.ItemGroup
import app.cache.data.NamedAction
import app.cache.data.ResultItem
import app.news.tabs.PageTab
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * @Description: 展示 无剩余电量 提示文案
 */
class AdTmplMediaVBinding : PageTab() {
    /**
     * Computed once at construction, so later changes to lastSlow do not show up in this instance.
     */
    val remainingTime: String

    init {
        // The base is 97,980,000 ms. With lastSlow at 50, half of it is 48,990,000 ms, which
        // /1000/60 gives 816 minutes (integer division drops the remainder).
        val default =
            TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)

        //减速模式时间（分钟）
        val slowMs =
            Math.round(
                default.toDouble() * AppConfig.Value.lastSlow / 100.0
            ) / 1000 / 60

        // Integer division splits the total: 816 minutes gives 13 hours and 36 minutes.
        val hours = slowMs / 60
        val minutes = slowMs - hours * 60

        // When hours is zero, only the minute count is kept. createItem appends the minute unit
        // after either form.
        remainingTime =
            if (hours > 0) {
                "${hours}${ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 125)}${minutes}" + ""
            } else {
                "${minutes}" + ""
            }
    }

    override fun getHeader(): ItemGroup
        {
            val actions = mutableListOf<NamedAction>()
            // Suspending block: it sets the tooltip on the cached item, then pauses 700 ms before
            // returning true.
            val action = NamedAction(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 196)) {
                getCachedItem().tooltip = (ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 79))
                delay(700)
                true
            }
            actions.add(action)

            val des = NamedAction(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 155)) {
                delay(700)
                true
            }
            actions.add(des)

            return ItemGroup(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 20), "", actions)
        }


    override fun createItem(): ResultItem {
        // copyColorFrom colors only the remainingTime-plus-unit substring of the label, using a
        // parsed color.
        val feedsMut = ResultItem(
            type = 4,
            name = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 105),
            title = ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 99),
            subtitle = "",
            description = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 132),
            summary = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 134),
            label = "${ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 51)}${remainingTime}钟".copyColorFrom(
                arrayOf("${remainingTime}钟"),
                Color.parseColor(o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 68))
            ),
            content = o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 182),
            hint = ""
        )
        // selectedIndex is fixed at 14 for every item created.
        feedsMut.selectedIndex = 14
        return feedsMut;
    }

    override fun getLabelRes(): Int =
        R.string.news_tp_pop_power_out
}

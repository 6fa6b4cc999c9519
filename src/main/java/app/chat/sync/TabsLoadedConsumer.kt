/*
 * Receives the loaded channel list for NewsFragment, logs its size, rebuilds the tab strip from
 * the enabled channels and stores them on the host. It then posts TabSetupTask and calls
 * showLoadResult with no error.
 */
package app.chat.sync

import androidx.core.content.ContextCompat
import app.chat.logging.Loggers
import app.lifecycle.TaskDispatcher
import com.tz.gg.kits.textscale.TextScaleTextView
import io.reactivex.rxjava3.functions.Consumer

/**
     * 所有加载过的tabs
     */
class TabsLoadedConsumer<T : Any>(val host: NewsFragment) : Consumer<T> {
    override fun accept(t: T) {
        val pages = t as List<ChannelInfo>

        val logger = Loggers.getStore()
        val stringBuilder = StringBuilder()
        // the message prefix is stored XOR-chained and decoded in place
        val bs = byteArrayOf()
        var i1 = 19
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        // Index 0 has no earlier byte to chain from, so it uses a fixed XOR with 4.
        bs[0] = (bs[0].toInt() xor 4).toByte()
        stringBuilder.append(String(bs, Charsets.UTF_8))
        stringBuilder.append(' ')
        stringBuilder.append(pages.size)
        logger.logMessage(stringBuilder.toString())

        val tabLayout = host.binding.tabLayout
        tabLayout.removeAllTabs()
        // Disabled channels are dropped first, so tab positions match host.items and tabsState
        // rather than the full list.
        val tabs = pages.filter { entry -> entry.isEnabled }
        tabs.forEach { item ->
            val tab = tabLayout.newTab()
            val context = host.requireContext()
            val title = item.title
            val tabView = TextScaleTextView(context).apply {
                // 18sp base size, applied with the helper's current scale factor
                scaleHelper.size = 18.0F
                scaleHelper.unit = 1
                scaleHelper.textView.setTextSize(1, scaleHelper.scale * 18.0F)
                text = title
                setTextColor(ContextCompat.getColorStateList(context, R.color.lsc__news_title_color))
                tab.setCustomView(this)
            }

            // Selects only the first added tab, since tabCount is zero just for it.
            tabLayout.addTab(tab, tabLayout.tabCount == 0)
        }
        host.items = tabs
        // The same filtered list goes to both the plain field and the tabsState reference.
        host.tabsState.getAndSet(tabs)

        // Pager setup goes through the host's dispatcher instead of running inline.
        TaskDispatcher.with(host).post(TabSetupTask(host))

        host.showLoadResult(false, null)
    }

}

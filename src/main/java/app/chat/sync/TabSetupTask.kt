/*
 * Links NewsFragment's pager and tab strip: it installs the pages adapter, registers a page-change
 * callback that keeps tabs in step and reports each page, and adds a tab listener that drives the
 * pager. TabsLoadedConsumer posts it after rebuilding the tabs.
 */
package app.chat.sync

import app.tracking.report.EventReporter
import io.reactivex.rxjava3.functions.Consumer

class TabSetupTask(val host: NewsFragment) : Runnable {
    override fun run() {
        val pages = host.pages
        host.binding.viewPager.adapter = pages
        val tabLayout = host.binding.tabLayout
        // keeps the tab strip in step with the pager and reports every page change
        host.binding.viewPager.registerOnPageChangeCallback(
            TabPageChangeListener(tabLayout, TabSelectReporter(pages))
        )
        // Tab selection moves the pager, completing the two-way link.
        val listener = ViewPagerTabListener(host.binding.viewPager)
        tabLayout.addOnTabSelectedListener(listener)
    }

    class TabSelectReporter(val host: NewsPagerAdapter?) : Consumer<Int> {
        override fun accept(o: Int) {
            // A null adapter skips the report; the index goes straight into tabs, so it must be in
            // range.
            val index = o ?: return
            val pages = host ?: return
            val tab = pages.tabs[index]
            EventReporter.report(ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 193), mapOf(
                ooOoOo00.oo0o0O0O.oooO0oO.ooOooO(byteArrayOf(), 246) to tab.id,
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 162) to tab.title))
        }
    }
}

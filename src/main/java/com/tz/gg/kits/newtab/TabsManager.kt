/*
 * Builds an activity's tab pager from the tab items its host supplies, and updates tab badges when
 * a local broadcast arrives. updateTabs asks the host for items and gives each persistent item a
 * fragment if it lacks one. It keeps only persistent items that have a fragment, feeds them to a
 * lazily made pager adapter, then gives each TabLayout tab a custom view. The adapter's item list
 * is shared by the selection listener, the badge receiver and selectTab, which all map a tab back
 * to an item. As a lifecycle observer, it registers the badge receiver on ON_CREATE and
 * unregisters it on ON_DESTROY, so it must be added to a lifecycle to receive badge updates.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.base.mvvm.ui.BaseActivity
import app.log.AppLog
import app.tabs.ui.TabHelper
import app.tabs.ui.TabsContainer as TabHost
import fragment.adapter.ItemPagerAdapter as TabPagerAdapter
import app.kit.core.common.tab.view.BadgeTabView
import view.factory.TabViewFactory
import codec.strings.TextBuilder as TextJoiner
import codec.strings.StringDecoder as TextDecoder
import com.google.android.material.tabs.TabLayout
import codec.strings.StringDecoder

class TabsManager(val activity: BaseActivity<*, *>, val tabHost: TabHost) : LifecycleObserver {

    /**
     * The adapter is built on first use, with the activity's fragment manager, by whichever of
     * updateTabs, the listener, the receiver or selectTab touches it first.
     */
    private val adapterLazy = lazy {
        TabPagerAdapter(activity.supportFragmentManager)
    }
    val adapter by adapterLazy

    /**
     * Uses the tab's position directly as an index into adapter.items, so tab order must match the
     * list that updateTabs gave the adapter. A null tab is ignored, and unselect and reselect do
     * nothing.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) {
                return
            }

            val tabIndex = tab.position
            val tabItem = adapter.items[tabIndex]
            tabHost.onTabSelected(tabIndex, tabItem)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Can be called again: items that already hold a fragment keep it, and only items whose
     * fragment is null get a new one.
     */
    fun updateTabs() {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 150), TextDecoder.decode(byteArrayOf(), 214))
        val tabItems = tabHost.getTabItems()
        // A null or empty list logs a warning and leaves the adapter and tabs exactly as they
        // were.
        if (tabItems.isNullOrEmpty()) {
            AppLog.logWarn(TextDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 144))
            return
        }
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 155), TextDecoder.decode(byteArrayOf(), 87))
        // update fragment
        for (tab in tabItems) {
            // Non-persistent items are skipped here and dropped again by the filter below, so they
            // never get a tab.
            if (!tab.isPersistent()) {
                AppLog.logDebug(
                    TextDecoder.decode(byteArrayOf(), 211),
                    StringDecoder.decode(byteArrayOf(), 210) + tab.name + TextDecoder.decode(byteArrayOf(), 47)
                )
                continue
            }
            val fragment = tab.fragment
            if (fragment != null) {
                continue
            }
            // createFragment is tried first, and the provider only if it returns null. Any
            // throwable from either leaves the fragment null, so the filter drops that item
            // instead of the whole update failing.
            tab.fragment = try {
                tab.createFragment() ?: tab.getFragmentProvider()?.get()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        AppLog.logDebug(TextDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 122))

        // filter empty
        val tabs = tabItems
            .filterTo(ArrayList()) { it.isPersistent() && it.fragment != null }

        AppLog.logDebug(TextDecoder.decode(byteArrayOf(), 130), TextDecoder.decode(byteArrayOf(), 76) + tabs.size)

        // set adapter
        if (tabHost.getViewPager().adapter == null) {
            // The adapter is attached only when the pager has none; a pager that already holds
            // another adapter keeps it, yet adapter.update still runs.
            tabHost.getViewPager().adapter = adapter
        }
        // The loop below indexes adapter.items by the layout's tab index, so it relies on the
        // layout holding one tab per adapter item, in the same order.
        adapter.update(tabs)
        AppLog.logDebug(
            TextDecoder.decode(byteArrayOf(), 85),
            TextDecoder.decode(byteArrayOf(), 94) + tabHost.getTabLayout().tabCount
        )
        // create tab view
        for (index in 0 until tabHost.getTabLayout().tabCount) {
            // An index with no tab is skipped and gets no custom view.
            val tab = tabHost.getTabLayout().getTabAt(index) ?: continue
            val tabItem = adapter.items[index]
            // The cast throws if the factory returns something that is not a View.
            val customView =
                TabViewFactory.instance.create(activity, tab, tabItem) as View
            val logTag = TextDecoder.decode(byteArrayOf(), 125)
            val builder = StringBuilder()
            TextJoiner.appendDecoded(byteArrayOf(), 193, builder, index)
            AppLog.logDebug(
                logTag,
                builder.append(StringDecoder.decode(byteArrayOf(), 9)).append(tabItem.name).toString()
            )
            tab.text = tabItem.name
            tab.customView = customView
        }
        // Runs only after every tab has its text and custom view set.
        tabHost.refresh()
        AppLog.logDebug(TextDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 60))
    }


    /**
     * Reads an int type, a boolean visible and an int index, defaulting to -1, false and -1, and
     * finds the tab whose item matches the type.
     */
    val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            AppLog.logDebug(TextDecoder.decode(byteArrayOf(), 98), TextDecoder.decode(byteArrayOf(), 239) + action)
            when (action) {
                StringDecoder.decode(byteArrayOf(), 243) -> {
                    val type = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 240), -1)
                    val visible = intent.getBooleanExtra(TextDecoder.decode(byteArrayOf(), 235), false)
                    val index = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 185), -1)
                    AppLog.logDebug(
                        StringDecoder.decode(byteArrayOf(), 123),
                        TextDecoder.decode(byteArrayOf(), 76) + visible + TextDecoder.decode(byteArrayOf(), 201) + index
                    )
                    // A positive index is shown as a number: index 3 calls setBadge(3). An index
                    // of 0 or a missing one (-1) calls setBadge(visible) instead. A type with no
                    // matching tab is only logged, and tabs whose view is not a BadgeTabView are
                    // left unchanged.
                    if (index > 0) {
                        val tab = TabHelper.findTabByType(
                            tabHost.getTabLayout(),
                            adapter.items,
                            type
                        )
                        if (tab == null) {
                            AppLog.logDebug(
                                TextDecoder.decode(byteArrayOf(), 247),
                                StringDecoder.decode(byteArrayOf(), 238) + type
                            )
                        } else {
                            val tabView = tab.customView
                            if (tabView is BadgeTabView) {
                                tabView.setBadge(index)
                            }
                        }
                    } else {
                        val tab = TabHelper.findTabByType(
                            tabHost.getTabLayout(),
                            adapter.items,
                            type
                        )
                        if (tab == null) {
                            AppLog.logDebug(
                                StringDecoder.decode(byteArrayOf(), 129),
                                TextDecoder.decode(byteArrayOf(), 110) + type
                            )
                        } else {
                            val tabView = tab.customView
                            if (tabView is BadgeTabView) {
                                tabView.setBadge(visible)
                            }
                        }
                    }
                }
            }
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 73))
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 198))
        // Only broadcasts sent through the same LocalBroadcastManager reach this receiver;
        // system-wide broadcasts do not.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppLog.logDebug(TextDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 178))
        // Pairs with onCreate; if ON_DESTROY never fires, the receiver stays registered.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    fun selectTab(index: Int) {
        // The argument goes into the type slot of findTabByType, the same lookup the badge
        // receiver does with its type extra. If no tab matches, nothing is selected.
        TabHelper.findTabByType(
            tabHost.getTabLayout(),
            adapter.items,
            index
        )?.select()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 143)
        }
    }

}

/*
 * Hosts the app's main tabbed screen. On creation it stores the launch URI, attaches lifecycle
 * helpers and starts a background preload; window setup then makes the layout edge-to-edge,
 * registers menu and navigation items with LayerRegistry, and wires the TabLayout to the ViewPager
 * through TabsManager. Which tabs appear comes from the registry's current tab config, filtered by
 * review mode, and refresh rebinds them and picks a starting tab. The stored URI is routed on the
 * first tab selection and on every new intent, and a local broadcast receiver, registered during
 * setup and removed in onDestroy, turns actions into tab selections or ARouter navigation.
 */
package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.H5Play
import com.lsyandroiddc.cqgctsalloy.uu.R
import com.app.base.mvvm.ui.BaseActivity
import com.app.core.callback.Refreshable
import com.app.core.preload.StartupPreloader
import app.binding.layout.TabPagerBinding
import com.app.home.model.ActivityViewModel
import com.app.home.model.ActivityViewModelFactory
import app.menu.items.MenuItemGeneral
import app.menu.items.MenuItemSocial
import app.menu.items.MenuItemSettings
import app.menu.items.MenuItemHelp
import app.menu.items.MenuItemAbout
import app.menu.items.MenuItemTools
import app.menu.items.MenuItemFeedback
import app.menu.items.MenuItemShare
import app.menu.items.MenuItemRate
import app.menu.items.MenuItemHistory
import app.menu.items.MenuItemBackup
import app.menu.items.ChatNavItem
import app.menu.items.ProfileNavItem
import app.menu.items.StoreNavItem
import app.menu.items.FeedNavItem
import app.menu.items.ShareNavItem
import app.menu.items.HelpNavItem
import app.menu.items.StatusMenuItem
import app.menu.items.HistoryMenuItem
import app.menu.items.SubscriptionMenuItem
import app.menu.items.SettingsMenuItem
import app.menu.items.ShareMenuItem
import app.menu.items.HelpMenuItem
import app.crash.LogHelper
import com.app.util.unlock.UnlockHostActivity
import com.base.ui.page.host.PageHost
import com.base.ui.page.live.observer.EventObserver
import com.feature.main.mode.state.GameModelHolder
import app.registry.LayerRegistry
import codec.strings.TextBuilder as DecodedAppender
import codec.strings.StringDecoder
import app.cache.probe.AppProxy
import app.tabs.ui.TabChangeObserver
import app.lifecycle.recents.ActivitiesKt
import app.tabs.ui.TabChangeObserver as TabConfigCallback
import app.tabs.ui.TabsContainer
import app.tabs.ui.TabHelper
import tab.model.TabItem
import tab.model.TabStyle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ooOoOo00.oo0o0O0O.oooO0oO

/**
 * Registered with ARouter under this path so other code can open the screen by path instead of by
 * class.
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity<ActivityViewModel, TabPagerBinding>(),
    TabsContainer,
    PageHost,
    Refreshable {

    /**
     * Built on first use and given this activity for both constructor arguments.
     */
    private val tabsManager: TabsManager by lazy { TabsManager(this, this) }

    /**
     * Cleared by the first onTabSelected call with a non-null item, so routing from tab selection
     * happens at most once per activity instance; onNewIntent routes regardless of this flag.
     */
    var firstLaunch = true

    /**
     * String form of the intent's data URI, or null when the intent has none; written in
     * onActivityCreate and onNewIntent and read only by routeFromDataUri.
     */
    var dataUri: String? = null

    override fun getLayoutId(): Int = R.layout.wrh

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val uri = intent.data
        // Captured here but not routed yet; routing waits for the first tab selection in
        // onTabSelected.
        dataUri = uri?.toString()
        LogHelper.log(StringDecoder.decode(byteArrayOf(), 59), oooO0oO.ooOooO(byteArrayOf(), 207) + dataUri + oooO0oO.ooOooO(byteArrayOf(), 114) + savedInstanceState)

        ActivitiesKt.attach(this)
        TabChangeObserver.report(StringDecoder.decode(byteArrayOf(), 122))
        // The listener ignores the target it is given and closes this activity on any message it
        // receives.
        KHReceiver(object : KHReceiver.MessageListener {
            override fun onMessage(target: String) {
                finish()
            }
        }).observeLifecycle(this)
        lifecycle.addObserver(GuideLifecycle.instance)
        val repository = StartupPreloader.repository
        // GlobalScope is not tied to this activity, so the preload keeps running after the
        // activity is destroyed and does not delay creation.
        GlobalScope.launch {
            repository.preload()
        }
    }

    override fun setupWindowAndPages() {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        // A transparent status bar combined with LAYOUT_FULLSCREEN and LAYOUT_STABLE lets content
        // draw behind the status bar while keeping the reported insets stable.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // On API 28 and above the value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, so
            // content may extend into a cutout on the short edges; the attributes object must be
            // assigned back for the change to take effect.
            attributes.layoutInDisplayCutoutMode = 1
            window.attributes = attributes
        }
        val mdmId = R.color.fp3
        // Shared label style for the tabs, set before updateTabs builds them below.
        TabStyle.apply {
            textSize = 12f
            bottomTextResId = mdmId
        }
        // Keeps up to five pages on each side of the current one alive, so switching between tabs
        // does not recreate their views.
        binding.viewPager.offscreenPageLimit = 5
        // getTabItems later looks items up in registry.tabItems by type, and any config type
        // without an entry there is left out of the tab list.
        LayerRegistry.instance.register(MenuItemGeneral())
        LayerRegistry.instance.register(MenuItemSocial())
        LayerRegistry.instance.register(MenuItemSettings())
        LayerRegistry.instance.register(MenuItemHelp())
        LayerRegistry.instance.register(MenuItemAbout())
        LayerRegistry.instance.register(MenuItemTools())
        LayerRegistry.instance.register(MenuItemFeedback())
        LayerRegistry.instance.register(MenuItemShare())
        LayerRegistry.instance.register(MenuItemRate())
        LayerRegistry.instance.register(MenuItemHistory())
        LayerRegistry.instance.register(MenuItemBackup())
        LayerRegistry.instance.register(ChatNavItem())
        LayerRegistry.instance.register(ProfileNavItem())
        LayerRegistry.instance.register(StoreNavItem())
        LayerRegistry.instance.register(FeedNavItem())
        LayerRegistry.instance.register(ShareNavItem())
        LayerRegistry.instance.register(HelpNavItem())
        LayerRegistry.instance.register(StatusMenuItem())
        LayerRegistry.instance.register(HistoryMenuItem())
        LayerRegistry.instance.register(SubscriptionMenuItem())
        LayerRegistry.instance.register(SettingsMenuItem())
        LayerRegistry.instance.register(ShareMenuItem())
        LayerRegistry.instance.register(HelpMenuItem())
        val tabsManager = tabsManager
        tabsManager.tabHost.getTabLayout()
            .addOnTabSelectedListener(tabsManager.tabSelectedListener)
        // Links the TabLayout to the ViewPager so tab taps and page swipes stay in step.
        tabsManager.tabHost.getTabLayout().setupWithViewPager(tabsManager.tabHost.getViewPager())
        tabsManager.updateTabs()
        val data = AppProxy.tabConfigEvent()
        val owner = tabsManager.activity
        val observer = EventObserver(TabConfigCallback(tabsManager))
        // Tab config events are observed for the lifetime of tabsManager.activity, with
        // EventObserver wrapping the TabConfigCallback that receives them.
        data.observe(owner, observer)
        tabsManager.activity.lifecycle
            .addObserver(tabsManager)
        // Twelve actions; LocalBroadcastManager delivers only actions in this filter, so any
        // action matched in actionReceiver but missing here never reaches it.
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decode(byteArrayOf(), 211))
            addAction(oooO0oO.ooOooO(byteArrayOf(), 16))
            addAction(StringDecoder.decode(byteArrayOf(), 213))
            addAction(StringDecoder.decode(byteArrayOf(), 78))
            addAction(oooO0oO.ooOooO(byteArrayOf(), 154))
            addAction(StringDecoder.decode(byteArrayOf(), 246))
            addAction(oooO0oO.ooOooO(byteArrayOf(), 66))
            addAction(oooO0oO.ooOooO(byteArrayOf(), 206))
            addAction(StringDecoder.decode(byteArrayOf(), 45))
            addAction(StringDecoder.decode(byteArrayOf(), 187))
            addAction(StringDecoder.decode(byteArrayOf(), 48))
            addAction(StringDecoder.decode(byteArrayOf(), 134))
        }
        // Only broadcasts sent through LocalBroadcastManager inside this process reach the
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, filter)
    }

    /**
     * Rebinds the tabs through the view model, reports tab type 4, then selects a starting tab
     * from the current config.
     */
    override fun refresh() {
        LogHelper.log(StringDecoder.decode(byteArrayOf(), 213), oooO0oO.ooOooO(byteArrayOf(), 182))
        val viewModel = obtainViewModel()
        val pager = getViewPager()
        val layout = getTabLayout()
        viewModel.bindTabs(this, pager, layout)
        TabHelper.broadcastTabChange(this, 4, true)
        val config = LayerRegistry.instance.currentTabConfig()
        // No config gives -1, so nothing is selected; review mode chooses reviewTabIndex,
        // otherwise defaultTabIndex is used.
        val index: Int = if (config == null) {
            LogHelper.log(oooO0oO.ooOooO(byteArrayOf(), 209), oooO0oO.ooOooO(byteArrayOf(), 207))
            -1
        } else if (AppProxy.isReviewMode()) {
            config.reviewTabIndex()
        } else {
            config.defaultTabIndex()
        }
        // A negative index from the config also skips selection, leaving the pager where it is.
        if (index >= 0) {
            tabsManager.selectTab(index)
        }
    }

    /**
     * Logs the position and item first, then returns early on a null item, which skips the
     * broadcast, the first-launch routing, the tab record and the status-bar change.
     */
    override fun onTabSelected(position: Int, item: TabItem?) {
        val tag = StringDecoder.decode(byteArrayOf(), 19)
        val builder = StringBuilder()
        DecodedAppender.append(byteArrayOf(), 189, builder, position)
        LogHelper.log(tag, builder.append(oooO0oO.ooOooO(byteArrayOf(), 111)).append(item).toString())
        item ?: return
        TabHelper.broadcastTabChange(this, item.getType(), false)

        // Launch-URI routing runs here exactly once, on the first selection that carries an item.
        if (firstLaunch) {
            firstLaunch = false
            routeFromDataUri()
        }
        // The registry entry is found by the item's type; recordTab runs only when an entry
        // exists.
        val tabItem = LayerRegistry.instance.tabItems[item.getType()]
        tabItem?.recordTab()

        // Dark-style tabs leave the status bar icons light, while other tabs add LIGHT_STATUS_BAR
        // for dark icons; that flag needs API 23. Both branches keep LAYOUT_FULLSCREEN, and only
        // the dark branch keeps LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = if (item.isDarkStyle()) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    override fun getTabLayout(): TabLayout {
        return binding.tabLayout
    }

    override fun getViewPager(): ViewPager {
        return binding.viewPager
    }

    /**
     * Returns null when there is no config or when its tab list is null or empty; otherwise
     * returns the matching registered items in config order, which can still be an empty list.
     */
    override fun getTabItems(): List<TabItem>? {
        val registry = LayerRegistry.instance
        val currentContainer = registry.currentTabConfig()
        if (currentContainer == null) {
            val tag = oooO0oO.ooOooO(byteArrayOf(), 246)
            LogHelper.log(tag, oooO0oO.ooOooO(byteArrayOf(), 80))
            return null
        }
        val tabInfoList = currentContainer.tabs()
        if (tabInfoList.isNullOrEmpty()) {
            val tag = oooO0oO.ooOooO(byteArrayOf(), 190)
            LogHelper.log(tag, StringDecoder.decode(byteArrayOf(), 136))
            return null
        }
        val mutableList = mutableListOf<TabItem>()
        tabInfoList.forEach { tabInfo ->
            if (tabInfo.displayMode() == 1 && AppProxy.isReviewMode()) {
                return@forEach
            }
            val currentTabBean = registry.tabItems[tabInfo.type]
            // The registered item itself is reused and renamed, so the registry entry keeps the
            // config title. Example: config tabs A with title "X" and B with no registered item
            // give the list [A], where A's name is now "X".
            currentTabBean?.let {
                val title = tabInfo.title() ?: it.name
                it.name = title
                mutableList.add(it)
            }
        }
        return mutableList
    }

    /**
     * Tests the URI against prefixes in order and acts only on the first match. Three prefixes set
     * a GameModelHolder model (LOTTERY, PHRASE, SCRATCH) and send their own local broadcast, one
     * only sends a broadcast, and one starts UnlockHostActivity; a null URI or no match does
     * nothing.
     */
    fun routeFromDataUri() {
        val uri = dataUri ?: return
        LogHelper.log(oooO0oO.ooOooO(byteArrayOf(), 11), StringDecoder.decode(byteArrayOf(), 116) + uri)
        if (uri.startsWith(StringDecoder.decode(byteArrayOf(), 17))) {
            GameModelHolder.setModel(Model.LOTTERY)
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 57)))
        } else if (uri.startsWith(oooO0oO.ooOooO(byteArrayOf(), 70))) {
            GameModelHolder.setModel(Model.PHRASE)
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 207)))
        } else if (uri.startsWith(StringDecoder.decode(byteArrayOf(), 87))) {
            GameModelHolder.setModel(Model.SCRATCH)
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(oooO0oO.ooOooO(byteArrayOf(), 107)))
        } else if (uri.startsWith(StringDecoder.decode(byteArrayOf(), 32))) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent(oooO0oO.ooOooO(byteArrayOf(), 101)))
        } else if (uri.startsWith(oooO0oO.ooOooO(byteArrayOf(), 230))) {
            UnlockHostActivity.instance.start(this)
        }
    }

    /**
     * Inner object, so it holds a reference to this activity for as long as it stays registered.
     */
    val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return
            val tag = StringDecoder.decode(byteArrayOf(), 136)
            LogHelper.log(tag, StringDecoder.decode(byteArrayOf(), 91) + action)
            // When the activity is not resumed, MainActivity is started again with an explicit
            // intent, and the action is still handled below.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                startActivity(Intent(this@MainActivity, MainActivity::class.java))
            }
            when (action) {
                StringDecoder.decode(byteArrayOf(), 47) -> {
                    // The path resolves to an object, and launch is called only when that object
                    // is an H5Play; otherwise the action has no effect.
                    val target = ARouter.getInstance().build(oooO0oO.ooOooO(byteArrayOf(), 99)).navigation()
                    val play = target as? H5Play
                    play?.launch(this@MainActivity)
                }

                StringDecoder.decode(byteArrayOf(), 186) -> {
                    tabsManager.selectTab(4)
                }

                oooO0oO.ooOooO(byteArrayOf(), 74) -> {
                    // Two selections in a row, 100 first and then 101.
                    tabsManager.selectTab(100)
                    tabsManager.selectTab(101)
                }

                // Each of these navigation branches is shared by two actions that lead to the same
                // route.
                oooO0oO.ooOooO(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 226) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 20)).navigation()
                }

                oooO0oO.ooOooO(byteArrayOf(), 69),
                StringDecoder.decode(byteArrayOf(), 184) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 211)).navigation()
                }

                StringDecoder.decode(byteArrayOf(), 163),
                oooO0oO.ooOooO(byteArrayOf(), 36) -> {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 83)).navigation()
                }

                StringDecoder.decode(byteArrayOf(), 146) -> {
                    tabsManager.selectTab(300)
                }

                oooO0oO.ooOooO(byteArrayOf(), 219) -> {
                    tabsManager.selectTab(200)
                }

                oooO0oO.ooOooO(byteArrayOf(), 181) -> {
                    tabsManager.selectTab(3)
                }
            }
        }
    }

    /**
     * Without this call the process-wide LocalBroadcastManager would keep the receiver, and with
     * it this activity, after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver)
    }

    /**
     * Replaces dataUri with the new intent's data, or null when it has none, and routes at once.
     * getIntent still returns the original intent because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val data = intent.data
        dataUri = data?.toString()
        routeFromDataUri()
    }

    /**
     * Scoped to this activity's viewModelStore, so the same ActivityViewModel comes back across
     * configuration changes; a new factory is made on each call but is used only when no instance
     * exists yet.
     */
    override fun getViewModel(): ActivityViewModel {
        val factory = ActivityViewModelFactory()
        return ViewModelProvider(viewModelStore, factory).get(ActivityViewModel::class.java)
    }

    companion object {
        init {
            // Evaluated once when the class is loaded; the result is not used.
            oooO0oO.ooOooO(byteArrayOf(), 193)
        }
    }
}

package app.menu.items

import androidx.fragment.app.Fragment
import app.route.provider.FragmentProvider
import tab.model.TabItem

/**
 * Tab items that the main screen registers and whose pages, icons and tags the first commit does not hold:
 * each has a type of its own (3, 4, 101 and 200 are types that the main screen selects) and no page, so
 * the tab manager leaves them out until one is given.
 */
abstract class PagelessTabItem(private val type: Int) : TabItem() {
    override fun getType(): Int = type

    override fun getTag(): String? = null

    override fun getResId(): Int = 0

    override fun createFragment(): Fragment? = null

    override fun getFragmentProvider(): FragmentProvider<Fragment>? = null
}

class ChatNavItem : PagelessTabItem(3)

class ProfileNavItem : PagelessTabItem(4)

class StoreNavItem : PagelessTabItem(101)

class FeedNavItem : PagelessTabItem(200)

class ShareNavItem : PagelessTabItem(1001)

class HelpNavItem : PagelessTabItem(1002)

class StatusMenuItem : PagelessTabItem(1003)

class HistoryMenuItem : PagelessTabItem(1004)

class SubscriptionMenuItem : PagelessTabItem(1005)

class SettingsMenuItem : PagelessTabItem(1006)

class ShareMenuItem : PagelessTabItem(1007)

class HelpMenuItem : PagelessTabItem(1008)

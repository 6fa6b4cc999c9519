/*
 * Abstract FragmentStateAdapter backed by a fixed ItemEntry list; it supplies the page count,
 * while creating each page's fragment is left to subclasses.
 */
package app.chat.sync

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ads.config.AdSettings as Settings
import com.kit.ui.widget.tabs.source.TabSource

/**
 * [androidx.viewpager2.adapter.FragmentStateAdapter] with one page per [ItemEntry] in [fragments].
 */
abstract class FragmentTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<ItemEntry>,
    private val tabSource: TabSource,
    private val settings: Settings,
    private val enabled: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * The count follows the list given at construction, so an empty list yields no pages.
     */
    override fun getItemCount(): Int = fragments.size
}

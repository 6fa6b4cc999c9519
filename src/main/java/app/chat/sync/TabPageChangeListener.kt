/*
 * Keeps a TabLayout in step with a ViewPager2. When a page is selected, the matching tab is
 * selected and the callback receives the index. Scroll offsets move the tab indicator. Scroll
 * states are tracked so that a settle which did not start from a drag can skip indicator and text
 * updates.
 */
package app.chat.sync

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

class TabPageChangeListener(@JvmField var tabLayout: TabLayout, @JvmField val pageSelectedCallback: Consumer<Int>) :
    ViewPager2.OnPageChangeCallback() {

    @JvmField
    var previousState = 0
    @JvmField
    var currentState = 0

    override fun onPageSelected(index: Int) {
        val tab = tabLayout.getTabAt(index)
        tab?.select()
        pageSelectedCallback.accept(index)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With ViewPager2 states 0 idle, 1 dragging and 2 settling, previous 0 and current 2 give
        // false for both flags, while previous 1 and current 2 give true for both.
        val updateIndicator = currentState != 2 || previousState == 1
        val updateText = currentState != 2 || previousState != 0
        tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateText)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The old state must be saved before it is overwritten, because onPageScrolled compares
        // the two.
        previousState = currentState
        currentState = state
    }
}

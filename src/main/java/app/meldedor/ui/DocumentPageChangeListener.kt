package app.meldedor.ui

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.tab.state.SelectionStore

/** Turning to another tab of a media page drops the files picked on the one before. */
class DocumentPageChangeListener(@Suppress("UNUSED_PARAMETER") page: Fragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        SelectionStore.getInstance().clearSelection()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

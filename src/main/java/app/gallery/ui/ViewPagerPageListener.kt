/*
 * Keeps the preview activity's current index on the selected ViewPager2 page and reloads its items
 * after each change.
 */
package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import app.gallery.preview.PreviewActivity

/**
 * ViewPager 分页回调，记录当前下标并重新加载预览内容。
 */
class ViewPagerPageListener(private val holder:PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        holder.currentIndex=position
        holder.loadItems()
    }


}

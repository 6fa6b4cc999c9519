/*
 * Sets the holder's title from the selected ViewPager page; the scroll callbacks are left empty.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.album.home.GalleryItemsHolder
import codec.strings.StringDecoder as TextDecoder

/**
 * 页面切换监听器，根据选中页更新标题。
 */
class PageSelectListener(private val holder:GalleryItemsHolder) : ViewPager.OnPageChangeListener{
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
       // Page 0 gets one title and every other position gets the second one.
       val title= if(position==0) TextDecoder.decode(byteArrayOf(), 135) else TextDecoder.decode(byteArrayOf(), 184)
        holder.title=title

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}

/*
 * Backs a FragmentPagerAdapter with two parallel lists: types gives the page count and the page
 * fragments, and types222 gives the titles at matching positions.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import app.album.home.GalleryItemsHolder
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * 相册页面列表适配器。
 *
 * 按位置返回已有的 Fragment 及其对应标题。
 */
class GalleryPagerAdapter(
    fragments: GalleryItemsHolder,
    private val types: ArrayList<Any>,
    private val types222: List<CharSequence>,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return types.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // types222 needs an entry for every position counted from types, or this index throws.
        return types222[position]
    }

    override fun getItem(position: Int): Fragment {
        // Every element of types must be a Fragment, or the cast fails.
        return types[position] as Fragment
    }
}

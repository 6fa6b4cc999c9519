package app.gallery.ui

import androidx.fragment.app.Fragment
import host.gallery.main.GalleryItemsHolder
import ooOoOo00.ooO0oO0o.o00o0ooo.oOOOoO0o
import ooOoOo00.ooO0oO0o.o00o0ooo.ooOOo00o_2

/**
 * 相册页面列表适配器。
 *
 * 按位置返回已有的 Fragment 及其对应标题。
 */
class GalleryPagerAdapter(
    fragments: GalleryItemsHolder,
    private val types: ArrayList<Any>,
    private val types222: List<CharSequence>,
    fm: ooOOo00o_2,
    behavior: Int
) : oOOOoO0o(fm, behavior) {

    override fun getCount(): Int {
        return types.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return types222[position]
    }

    override fun oooO0oO(position: Int): Fragment {
        return types[position] as Fragment
    }
}

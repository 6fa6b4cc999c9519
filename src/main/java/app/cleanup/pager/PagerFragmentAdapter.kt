package app.cleanup.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ooOoOo00.ooO0oO0o.o00o0ooo.oOOOoO0o
import ooOoOo00.ooO0oO0o.o00o0ooo.ooOOo00o_2

class PagerFragmentAdapter(fm: ooOOo00o_2?, private val fragments: ArrayList<Fragment>) :
    oOOOoO0o(fm!!) {
    override fun getCount(): Int {
        return fragments.size  //This method is called when the pager adapter needs to know the page count for the pager widget to work with
    }

    override fun oooO0oO(position: Int): Fragment {
        return fragments[position]
    }

    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }
}

package app.cleanup.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

class PagerFragmentAdapter(fm: FragmentManager?, private val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm!!) {
    override fun getCount(): Int {
        return fragments.size  //This method is called when the pager adapter needs to know the page count for the pager widget to work with
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }
}

/*
 * Finds the bin page's pager and delete button once, in the inflated root view.
 */
package app.album.home.databinding

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lsyandroiddc.cqgctsalloy.uu.R

class RecycledActivityBinding(val root: View) {
    val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    val deleteButton: View = root.findViewById(R.id.deleteButton)
}

/*
 * Runs the search screen inside a container activity with a white window background, and changes
 * what back does. When the base class's fragment property holds a fragment that is not the one in
 * the container, back swaps that fragment back in instead of closing. In every other case the
 * activity finishes. showFragment is the replace step used by back, and it can also be called
 * directly.
 */
package app.ui.searching

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import ui.container.BaseContainerActivity

@Route(path = "/quavilor/page/searching")
class SearchingActivity : BaseContainerActivity() {

    override fun initWindowBackground(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.initWindowBackground()
    }

    override fun popFragmentOrFinish() {
        val fragmentManager = supportFragmentManager
        val fragment = this.fragment
        // A null fragment, or one that is already the container's current fragment, falls through
        // to finish().
        if (fragment != null && fragmentManager.findFragmentById(containerId) != fragment) {
            this.fragment?.let { showFragment(it) }
            return
        }
        finish()
    }

    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            containerId,
            fragment, (fragment.javaClass.name)
        )
        // commit() schedules the transaction and does not run it at once. It throws if called
        // after the activity state has been saved.
        fragmentTransaction.commit()
    }


}

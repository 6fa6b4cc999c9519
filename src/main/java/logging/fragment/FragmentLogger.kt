/*
 * Declares fragment lookup by index and tag, and a callback-based LiveData switch.
 */
package logging.fragment

import androidx.fragment.app.Fragment
import app.home.menu.config.Callback2

interface FragmentLogger {
    fun currentFragment(index: Int, tag: String): Fragment?
    fun enableLivedata(callback: Callback2<Boolean>)
}

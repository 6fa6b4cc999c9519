/*
 * Adds a ChargeFragment to the content area only when no fragment is there yet, so a recreated
 * activity reuses the restored fragment. commitNow makes the fragment present before this returns
 * true.
 */
package app.lock.screen.base.ui.charge

import app.charge.ui.ChargeFragment
import com.app.util.unlock.UnlockHostActivity

/** The charging screen's host: shows [ChargeFragment] over the lock screen. */
class ChargeActivity : UnlockHostActivity() {

    override fun ensureFragment(): Boolean {
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ChargeFragment())
                .commitNow()
        }
        return true
    }
}

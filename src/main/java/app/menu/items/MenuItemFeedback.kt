/*
 * Describes a menu tab with decoded event, tag and route strings whose persistence depends on the
 * current session's account configuration.
 */
package app.menu.items

import androidx.fragment.app.Fragment
import app.cache.probe.EventTracker
import app.config.api.model.SessionManager
import app.route.fragment.FragmentRouteObservable
import app.route.provider.FragmentProvider
import codec.strings.StringDecoder as StringCipher
import com.lsyandroiddc.cqgctsalloy.uu.R
import tab.model.TabItem
import codec.strings.StringDecoder as ByteDecoder

class MenuItemFeedback : TabItem() {
    override fun getType(): Int {
        return 201
    }

    override fun recordTab() {
        EventTracker.trackEvent(ByteDecoder.decode(byteArrayOf(), 126))
    }
    override fun getTag(): String? {
        return StringCipher.decode(byteArrayOf(), 169)
    }

    /**
     * Each safe call yields null when its receiver is null, and null == true is false, so a
     * missing session or account config gives false; the result is true only when isP1CodeValid()
     * itself returns true.
     */
    override fun isPersistent(): Boolean {
        return SessionManager.getSession()?.getAccountConfig()?.isP1CodeValid()==true
    }

    override fun getResId(): Int {
        return R.drawable.csr
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun getFragmentProvider(): FragmentProvider<Fragment>? {
        return FragmentRouteObservable(ByteDecoder.decode(byteArrayOf(), 207))
    }
}

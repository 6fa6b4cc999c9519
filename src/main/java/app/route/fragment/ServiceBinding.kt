/*
 * Pairs an UnlockHostActivity with an optional SDK tab configuration and has no behaviour.
 */
package app.route.fragment

import app.ads.config.TabConfig
import com.app.util.unlock.UnlockHostActivity

class ServiceBinding(val service: UnlockHostActivity, val config: TabConfig.SdkTab?) {

}

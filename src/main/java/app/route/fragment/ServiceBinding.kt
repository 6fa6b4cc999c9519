package app.route.fragment

import app.ads.config.TabConfig
import sdk.host.UnlockHostActivity

class ServiceBinding(val service: UnlockHostActivity, val config: TabConfig.SdkTab?) {

}

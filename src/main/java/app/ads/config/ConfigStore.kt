package app.ads.config

import app.console.config.ProxyConfig

/** The server's device configuration ("b" in the online configuration); no field of it is read in this part. */
class ConfigStore {

    /** The configuration in use, as the console reads it; none until one is set. */
    object Current {
        var key: ProxyConfig? = null
    }
}

// Stands in for the vimedia SDK's configuration store: no SDK is here, so its ad configuration is an empty one.
package app.sdk.config.core.store

import com.vimedia.core.kinetic.config.ADConfig

class ConfigStore private constructor() {
    val adConfig = ADConfig()

    companion object {
        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = instance
    }
}

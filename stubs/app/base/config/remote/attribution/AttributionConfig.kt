// Stands in for the vimedia SDK's attribution settings (AttributionConfig): no SDK is here, so attribution is off.
package app.base.config.remote.attribution

class AttributionConfig private constructor() {
    val enabled = false

    companion object {
        private val instance = AttributionConfig()

        @JvmStatic
        fun getInstance(): AttributionConfig = instance
    }
}

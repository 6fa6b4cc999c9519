// Stands in for the vimedia SDK's report setting (AdSettings.isEnabled): no SDK is here, so reporting is off.
package app.sdk.ad.settings

object AdSettings {
    @JvmStatic
    fun isEnabled(): Boolean = false
}

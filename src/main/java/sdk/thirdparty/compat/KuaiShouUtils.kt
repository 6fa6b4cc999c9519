package sdk.thirdparty.compat

/** Switches of the compatibility layer for the short-video content SDK. */
object KuaiShouUtils {
    @JvmField
    var COMPAT_DISABLED_FRAGMENT_NEW_STATE = true
}

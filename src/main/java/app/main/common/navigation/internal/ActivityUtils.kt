package app.main.common.navigation.internal

/**
 * Chooses between the two platform names of the device info. No caller shows what switches it on, so it stays
 * off here.
 */
object ActivityUtils {

    @JvmStatic
    val instance: ActivityUtils
        get() = this

    fun isEnabled(): Boolean = false
}

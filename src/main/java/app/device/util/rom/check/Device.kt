package app.device.util.rom.check

import android.os.Build

/** The phone's maker, read from the build. */
object Device {

    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    @JvmStatic
    fun isNav(): Boolean = Build.MANUFACTURER.equals("nav", ignoreCase = true)
}

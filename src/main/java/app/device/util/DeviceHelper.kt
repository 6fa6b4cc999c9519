package app.device.util

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import codec.strings.StringDecoder
import app.ui.base.util.getApplication
import app.ui.base.util.getAppContext
import codec.strings.StringDecoder as StringCipher

object DeviceHelper {

    init {
        StringCipher.decrypt(byteArrayOf(), 211)
    }

    /** Starts the activity for the action in a new task. */
    fun openActionScreen(): Boolean {
        val settingsIntent = Intent(StringCipher.decrypt(byteArrayOf(), 252))
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getAppContext().startActivity(settingsIntent)
        return true
    }

    /** Starts the activity for the action with this app's package as data, in a new task. */
    fun openPackageScreen() {
        val settingsIntent = Intent(StringCipher.decrypt(byteArrayOf(), 109))
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        settingsIntent.data = Uri.fromParts(
            StringCipher.decrypt(byteArrayOf(), 89),
            getApplication().packageName,
            null
        )
        getAppContext().startActivity(settingsIntent)
    }

    /** Checks whether the permission has been granted. */
    fun hasRequiredPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            getApplication(),
            StringDecoder.decode(byteArrayOf(), 136)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** Checks whether the location provider is enabled. */
    fun isLocationEnabled(): Boolean {
        val locationManager = getApplication().getSystemService(
            StringCipher.decrypt(byteArrayOf(), 103)
        ) as LocationManager
        return locationManager.isProviderEnabled(StringCipher.decrypt(byteArrayOf(), 79))
    }
}

/*
 * Opens various system screens through Intents, and every launch method follows one pattern: build
 * an Intent, start it, and on any Exception print the trace, show the failure dialog and return
 * false. Because the class is open, brand-specific launchers can use it as a base and override
 * single methods.
 */
package app.guard.core.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import codec.strings.StringDecoder as StringCodec
import app.tools.dialog.showFailureDialog
import codec.strings.StringDecoder as TextDecoder

open class DefaultSettingsLauncher : SettingsLauncher {


    override fun openAppSettingsByVersion(context: Context): Boolean {
        // state stays true only if startActivity returns without throwing, and the catch block is
        // the only place it turns false.
        var state = true
        try {
            val intent = Intent()
            // SDK_INT above P means API 29 or later, which gets the first action; API 28 and below
            // get the second.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.action = TextDecoder.decode(byteArrayOf(), 181)
            } else {
                intent.action = TextDecoder.decode(byteArrayOf(), 93)

            }
            // NEW_TASK lets the activity start from a non-Activity Context such as an application
            // or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }

    override fun openDefaultSettings(context: Context): Boolean {
        var state = true
        try {
            val intent = Intent(TextDecoder.decode(byteArrayOf(), 217))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }


    override fun openMediaStoreSettings(context: Context): Boolean {
        var state = true
        try {
            // The action is paired with the external images content URI as the Intent's data.
            val intent = Intent(
                StringCodec.decode(byteArrayOf(), 59),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            // Unlike the other launches, this one and openSystemSettings add no NEW_TASK flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }


    override fun openSystemSettings(context: Context): Boolean {
        var state = true
        try {
            val intent = Intent(TextDecoder.decode(byteArrayOf(), 60))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }


    override fun openFallbackSettings(context: Context): Boolean {
        // Tries no Intent: it always shows the failure dialog and returns false.
        showFailureDialog(context)
        return false
    }


    override fun openSecondarySettings(context:Context):Boolean {
        var state = true
        try {
            val intent = Intent(TextDecoder.decode(byteArrayOf(), 174))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (er: Exception) {
            er.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }

    override fun openComponentSettings(context:Context):Boolean {
        var state = true
        try {
            val pageName = TextDecoder.decode(byteArrayOf(), 109)
            val intent = Intent()
            // An explicit component: the first decoded string is the package and pageName is the
            // class, so only that exact activity can receive the launch.
            intent.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 59), pageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (err: Exception) {
            err.printStackTrace()
            state = false
            showFailureDialog(context)
        }
        return state
    }

}

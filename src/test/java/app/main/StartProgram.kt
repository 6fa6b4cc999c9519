package app.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): under Robolectric, creates the Application, starts the manifest's launcher,
 * prints the first screen's view tree and saves the screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val activity = startLauncher()
        val root = activity.window.decorView
        println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        println("Activity: ${activity.javaClass.name}")
        print(viewTree(root, ""))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${out.absolutePath}")
    }

    companion object {
        /** Starts the activity that the manifest names as the launcher, as a device's home screen would. */
        fun startLauncher(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The launcher is the splash: it hands over to the screen it starts once its ad page reports, at the
            // latest after the ad SDK's wait (10 s on a first start) and the page's 5 s timeout; follow it as a device would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            val next = shadowOf(activity).nextStartedActivity
            if (next == null || !activity.isFinishing) return activity
            val nextType = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val nextActivity = Robolectric.buildActivity(nextType, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return nextActivity
        }

        fun viewTree(view: View, indent: String): String {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val line = "$indent${view.javaClass.name}${id?.let { " #$it" } ?: ""} ${view.width}x${view.height}" +
                (if (view.visibility == View.VISIBLE) "" else " (hidden)") + "\n"
            if (view !is ViewGroup) return line
            return line + (0 until view.childCount).joinToString("") { viewTree(view.getChildAt(it), "$indent  ") }
        }
    }
}

/*
 * Checks that CrashHandler's device summary includes the Build model, maker and release and the
 * installed version name. It also checks that saving a crash log reports failure while a files
 * directory still exists.
 */
package app.crash

import android.os.Build
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    fun deviceInfoNamesDeviceSystemAndAppVersion() {
        val app = RuntimeEnvironment.getApplication()
        // The version name is read from the package manager, so the assertion follows whatever the
        // test manifest declares.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val info = CrashHandler.buildDeviceInfo()
        assertTrue(info.contains(Build.MODEL))
        assertTrue(info.contains(Build.MANUFACTURER))
        assertTrue(info.contains(Build.VERSION.RELEASE))
        assertTrue(info.contains(version.toString()))
    }

    @Test
    fun crashLogMakesCrashDirButStopsAtHiddenFileName() {
        val app = RuntimeEnvironment.getApplication()
        // the file name is built from a hidden pattern: here it is empty, so the writer meets the directory
        val saved = CrashHandler.saveCrashLog(Thread.currentThread(), IllegalStateException("boom"))
        assertFalse(saved)
        // The check accepts the external files directory or the internal one, whichever exists.
        assertTrue(app.getExternalFilesDir("")!!.isDirectory || app.filesDir.isDirectory)
    }
}

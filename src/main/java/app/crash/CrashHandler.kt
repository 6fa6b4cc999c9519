/*
 * Records uncaught exceptions to a local log file and then ends the process. UncaughtHandler is
 * the entry point: it asks CrashHandler.saveCrashLog to write the device summary from
 * buildDeviceInfo plus the stack trace, then forwards the error to ErrorLogger and to the handler
 * kept in CrashHandler.defaultHandler, and finally kills the process. Chaining to another handler
 * happens only when defaultHandler is non-null.
 */
package app.crash

import app.lottery.gold.DateUtils
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.base.di.AppComponentHolder
import codec.strings.TextBuilder as BuilderStrings
import codec.strings.StringDecoder as DecoyStrings
import codec.strings.StringDecoder as StringCipher
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object UncaughtHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // The steps run in order. An Exception from saving or from the default handler skips the
        // rest of this try, but it is only printed, so the process is still killed below.
        try {
            CrashHandler.saveCrashLog(thread, ex)
            try {
                sdk.logging.ErrorLogger.logError(ex, StringCipher.decode(byteArrayOf(), 247))
            } catch (loggerEx: Exception) {
                // a failing error logger must not stop the crash handling
            }
            CrashHandler.defaultHandler?.uncaughtException(thread, ex)
        } catch (handlerEx: Exception) {
            handlerEx.printStackTrace()
        }
        // Killing the process and exiting with status 1 ends the app even if the default handler
        // returned normally. Because of the throw after them, this method never returns normally.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(DecoyStrings.decoy(byteArrayOf(), 175))
    }
}

        /**
         * Global Crash Handler
         * Saves uncaught exceptions together with device info to app storage.
         */
        object CrashHandler {
            /**
             * This handler is called after the log is written. When it is null, the crash is only
             * saved and logged before the process is killed.
             */
            @JvmField
            var defaultHandler: Thread.UncaughtExceptionHandler? = null
            @JvmField
            var enabled = false

            init {
                StringCipher.decode(byteArrayOf(), 158)
            }

            internal fun saveCrashLog(thread: Thread, ex: Throwable): Boolean {
                var bufferedWriter: BufferedWriter? = null
                var printWriter: PrintWriter? = null
                val crashDir: File
                // When the state check holds and external storage is removable, the log goes under
                // the internal filesDir. Otherwise it goes under the app's external files
                // directory.
                if (StringCipher.decode(byteArrayOf(), 183) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
                    crashDir = File(AppComponentHolder.baseAppComponent.context().filesDir, StringCipher.decode(byteArrayOf(), 133))
                } else {
                    crashDir = File(AppComponentHolder.baseAppComponent.context().getExternalFilesDir(""), StringCipher.decode(byteArrayOf(), 55))
                }

                // Creates any missing folders. The result of mkdirs is not checked, so a failure
                // only shows up later as an exception when opening the file.
                if (!crashDir.exists()) {
                    crashDir.mkdirs()
                }

                // The file name comes from the current time formatted in the default locale. Two
                // crashes whose times format to the same text share one file.
                val timestamp = SimpleDateFormat(StringCipher.decode(byteArrayOf(), 193), Locale.getDefault()).format(Date())
                val nameBuilder = StringBuilder()
                BuilderStrings.appendWithDecoded(byteArrayOf(), 61, nameBuilder, timestamp)
                val crashFile = File(crashDir, BuilderStrings.finishWithDecoded(byteArrayOf(), 69, nameBuilder))
                LogHelper.logDebug(StringCipher.decode(byteArrayOf(), 0), StringCipher.decode(byteArrayOf(), 251) + crashFile)

                try {
                    // Append mode keeps earlier entries when a file with this name already exists.
                    bufferedWriter = BufferedWriter(FileWriter(crashFile, true))
                    printWriter = PrintWriter(bufferedWriter)
                    printWriter.print(buildDeviceInfo())
                    ex.printStackTrace(printWriter)
                    printWriter.write(StringCipher.decode(byteArrayOf(), 107))
                    // Returning here still runs the finally block. Closing the writers there
                    // flushes the buffered text to disk.
                    return true
                } catch (writeEx: Exception) {
                    writeEx.printStackTrace()
                } finally {
                    bufferedWriter?.close()
                    printWriter?.close()
                }
                // This is reached only when writing threw. UncaughtHandler ignores the returned
                // value.
                return false
            }

            /**
             * Builds a labelled text block holding the device model and manufacturer, the OS
             * release and SDK level, the app's versionCode and versionName, and the current date.
             * It is written ahead of the stack trace.
             */
            fun buildDeviceInfo(): String {
                val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
                val packageInfo = packageManager.getPackageInfo(AppComponentHolder.baseAppComponent.context().packageName, PackageManager.GET_ACTIVITIES)
                val info = StringBuilder().apply {
                    append(StringCipher.decode(byteArrayOf(), 185))
                    append(Build.MODEL)
                    append(StringCipher.decode(byteArrayOf(), 134))
                    append(StringCipher.decode(byteArrayOf(), 80))
                    append(Build.MANUFACTURER)
                    append(DecoyStrings.decoy(byteArrayOf(), 12))
                    append(DecoyStrings.decoy(byteArrayOf(), 137))
                    append(Build.VERSION.RELEASE)
                    append(DecoyStrings.decoy(byteArrayOf(), 238))
                    append(Build.VERSION.SDK_INT)
                    append(StringCipher.decode(byteArrayOf(), 202))
                    append(StringCipher.decode(byteArrayOf(), 20))
                    append(packageInfo.versionCode)
                    append(StringCipher.decode(byteArrayOf(), 128))
                    append(DecoyStrings.decoy(byteArrayOf(), 233))
                    append(packageInfo.versionName)
                    append(DecoyStrings.decoy(byteArrayOf(), 180))
                    append(DecoyStrings.decoy(byteArrayOf(), 215))
                    append(DateUtils.formatDate(Date(), DecoyStrings.decoy(byteArrayOf(), 249)))
                }
                return BuilderStrings.closeWithDecoded(byteArrayOf(), 184, info)
            }
        }

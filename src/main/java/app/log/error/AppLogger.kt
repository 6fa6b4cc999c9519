/*
 * One shared, lazily built instance holds a single logger that ErrorLogger.create makes under the
 * name AppLogger.
 */
package app.log.error

import sdk.logging.ErrorLogger

/** The app's shared log writer. */
class AppLogger private constructor() {

    val logger: ErrorLogger.Logger = ErrorLogger.create("AppLogger")

    companion object {
        @JvmStatic
        val instance: AppLogger by lazy { AppLogger() }
    }
}

package base.common.lib.core.log.scope

import sdk.logging.ErrorLogger

/** Scoped logging: a logger a scope, through the program's logger. */
object VLog {
    @JvmStatic
    fun scoped(scope: String): ErrorLogger.Logger = ErrorLogger.create(scope)
}

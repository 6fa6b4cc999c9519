package app.online.time

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps an AtomicBoolean, starting false, which callers can flip atomically.
 */
class OnceFlag {
    val started = AtomicBoolean(false)
}

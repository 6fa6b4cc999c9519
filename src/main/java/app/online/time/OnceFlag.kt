package app.online.time

import java.util.concurrent.atomic.AtomicBoolean

class OnceFlag {
    private val started = AtomicBoolean(false)
}

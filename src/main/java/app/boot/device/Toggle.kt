/*
 * Holds one shared AtomicBoolean flag, enabled, which starts false.
 */
package app.boot.device

import java.util.concurrent.atomic.AtomicBoolean

object Toggle {

    @JvmField
    var enabled = AtomicBoolean()
}

/*
 * Holds two process-wide companion values: a read-only instance field set to null and a nullable
 * AtomicReference slot for a ConfigStore.Route2.
 */
package app.charge.ui

import app.ads.config.ConfigStore
import java.util.concurrent.atomic.AtomicReference

class NetworkTestViewModel {

    companion object {
        val instance: NetworkTestViewModel? = null
        var route: AtomicReference<ConfigStore.Route2>? = AtomicReference()
    }

}

/*
 * Wraps a given ViewGroup in a new ViewGroupHost, callable statically from Java.
 */
package app.ui.container

import android.view.ViewGroup

object ContainerFactory {
    @JvmStatic
    fun create(container: ViewGroup): ViewGroupHost {
        return ViewGroupHost(container)
    }
}

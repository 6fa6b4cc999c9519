@file:JvmName("ContainerFactory")

package app.ui.container

import android.view.ViewGroup

fun create(container: ViewGroup): ViewGroupHost {
    return ViewGroupHost(container)
}

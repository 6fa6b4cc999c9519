package ad.loader.core.session

import android.app.Activity
import android.view.ViewGroup

interface AdHost {

    val activity: Activity?

    val parent: ViewGroup

    fun register(target: Any)

    fun release()

    fun isRegistered(target: Any): Boolean
}

/*
 * Supplies an activity and a parent container, and tracks registered targets until release.
 */
package ad.loader.core.session

import android.app.Activity
import android.view.ViewGroup

interface AdHost {

    fun getActivity(): Activity?

    fun getParent(): ViewGroup?

    fun register(target: Any)

    fun release()

    fun isRegistered(target: Any): Boolean
}

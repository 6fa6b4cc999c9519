package app.wifi.common

import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Consumer

/** Hands the answer to a permission request on to [onResult]. */
class PermissionResultConsumer(
    private val onResult: (Boolean) -> Unit,
    val activity: FragmentActivity
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        onResult(granted)
    }
}

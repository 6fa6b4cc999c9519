package app.base.scenes.permission

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/** Hands a permission request's answer on to the scene that asked. */
class PermissionResultConsumer(
    private val result: (Boolean) -> Unit,
    private val context: Context,
) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        result(granted)
    }
}

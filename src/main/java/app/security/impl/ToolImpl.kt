/*
 * Builds, on the IO dispatcher, a list of TypeTag entries for conditions not yet met. One tag is
 * added when Navigator reports it is disabled, and another when a runtime permission is not
 * granted to the app context.
 */
package app.security.impl

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder
import codec.strings.StringDecoder as ByteDecoder
import app.security.api.SceneListSource
import app.model.TypeTag
import app.router.internal.Navigator
import codec.strings.StringDecoder
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ToolImpl : SceneListSource {
    override suspend fun loadItems(): List<TypeTag> {
        return withContext(Dispatchers.IO) {
            mutableListOf<TypeTag>().apply {
                // Each check adds at most one tag, so the list holds zero, one or two entries, in
                // this order.
                if (!Navigator.isEnabled()) {
                    add(
                        TypeTag(
                            ByteDecoder.decode(byteArrayOf(), 59)
                        )
                    )
                }
                // Any result other than PERMISSION_GRANTED for the decoded permission name adds
                // the second tag.
                if (ContextCompat.checkSelfPermission(
                        AppComponentHolder.baseAppComponent.context,
                        StringDecoder.decode(
                            byteArrayOf(),
                            145
                        )
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    add(
                        TypeTag(
                            StringDecoder.decode(
                                byteArrayOf(),
                                39
                            )
                        )
                    )
                }
            }
        }
    }
}

package app.permission2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * From Android 11 other apps' files under Android/data are reached only through a document tree that the user
 * grants once; the grant is kept as a persisted URI permission.
 */
object UriPermissionHelper {

    /** The tree of Android/data on the primary storage. */
    val dataTreeUri: Uri =
        DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data")

    private val requests = AtomicInteger()

    val isAtLeastR: Boolean
        @JvmName("atLeastR") get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun isAtLeastR(): Boolean = isAtLeastR

    fun hasPersistedPermission(context: Context): Boolean =
        context.contentResolver.persistedUriPermissions.any { it.uri == dataTreeUri && it.isReadPermission }

    /** Answers at once when the tree is granted; otherwise opens the system picker on it and answers with its result. */
    fun checkOrNavigate(context: Context, sceneName: String, result: (Boolean) -> Unit) {
        if (hasPersistedPermission(context)) {
            result(true)
            return
        }
        val activity = context as? ComponentActivity ?: return result(false)
        var launcher: ActivityResultLauncher<Uri?>? = null
        launcher = activity.activityResultRegistry.register(
            "uri-permission#" + requests.getAndIncrement(),
            ActivityResultContracts.OpenDocumentTree()
        ) { uri ->
            launcher?.unregister()
            if (uri != null) {
                activity.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            result(uri != null && hasPersistedPermission(activity))
        }
        launcher.launch(DocumentsContract.buildDocumentUriUsingTree(dataTreeUri, "primary:Android/data"))
    }
}

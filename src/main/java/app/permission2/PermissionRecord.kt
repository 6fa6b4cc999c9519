package app.permission2

import android.net.Uri

/** A folder found through a granted document tree; the scan adds its files' sizes into [modifiedTime]. */
class PermissionRecord {
    var key: String? = null
    var displayName: String? = null
    var sizeBytes: Long = 0L
    var mimeType: String? = null
    var uri: Uri? = null
    var modifiedTime: Long = 0L
}

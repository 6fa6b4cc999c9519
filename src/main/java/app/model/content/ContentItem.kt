package app.model.content

import android.net.Uri

/**
 * One row of the app-cache rules: which package it belongs to and where its folder lies ([url], relative to
 * shared storage). A scan reports a copy of the row with the folder it found, its size and the scan's level.
 */
data class ContentItem(
    val id: Long?,
    val i: String?,
    val name: String?,
    val pages: Int?,
    val revision: Int?,
    val subtitle: String?,
    val url: String?,
    val description: String?,
    val iw: Int?,
    val summaries: String?,
) {
    var packageName: String? = null
    var path: String? = null
    var size: Long = 0L
    var level: Int = 0
    var uri: Uri? = null
}

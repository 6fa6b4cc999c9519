package app.chat.sync

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

/**
 * JSON model for feed items. Fields carry the API's short serialized names.
 */
open class FeedItem {
    @SerializedName("u") var url: String = ""

    @SerializedName("t") var title: String = ""

    @SerializedName("f") var author: String = ""

    @SerializedName("p") var publishedAt: String = ""

    @SerializedName("i") val tagString: String? = ""

    @SerializedName("cmt_num") var commentCount: String = ""

    @SerializedName("display") var displayName: String = ""

    @SerializedName("c") var category: String? = ""

    // Computed fields
    @Transient var formattedDate: String = ""
    @Transient var tags: List<String>? = null

    /** Parses the tag string into a list and formats the publish date. */
    fun parseTagsAndDate() {
        if (!tagString.isNullOrEmpty()) {
            val parts = tagString.split(*charArrayOf())
            if (parts.isNotEmpty()) tags = parts
        }
        val timestamp = publishedAt.toLongOrNull()
        if (timestamp != null) {
            formattedDate = SimpleDateFormat(
                o0OOOoOo.ooOooOO0.o0OOOoOo.oooO0oO.oooO0oO.oooO0oO.oooO0oO(byteArrayOf(), 71)
            ).format(Date(timestamp * 1000))
        }
    }
}

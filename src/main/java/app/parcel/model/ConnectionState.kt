package app.parcel.model

/**
 * The news config: the page style and news source it picks (statusCode: 2 = single feed, otherwise list or multi
 * tabs; 1 = the Baidu content feed, otherwise the news server) and the news server's credentials and query.
 */
class ConnectionState(
    val statusCode: Int,
    val appId: String = "",
    val appSecret: String = "",
    val tag: String = "",
    val text: String = "",
    val detail: String = "",
) {
    /** The config names the source [type]. */
    fun matches(type: Int): Boolean = statusCode == type
}

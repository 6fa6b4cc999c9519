/*
 * Mutable holder splitting a URL into scheme, credentials, host, path, query and fragment.
 */
package app.net.model

data class UrlComponents(
    var scheme: String = "",
    var username: String = "",
    var password: String = "",
    var host: String = "",
    var path: String = "",
    var query: String = "",
    var fragment: String = ""
)

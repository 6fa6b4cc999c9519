/*
 * Mutable record of a name, url and key, each taking a default when omitted.
 */
package config

data class ConfigEntry(
    var name: String = "",
    var url: String = "",
    var key: String = ""
)

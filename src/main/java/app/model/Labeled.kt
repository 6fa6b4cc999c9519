package app.model

/** A group title of the Wi-Fi home's menu: the text it shows. */
data class Labeled(val key: String)

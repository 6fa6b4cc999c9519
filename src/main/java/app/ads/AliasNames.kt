package app.ads

/** One of the config alias tables CoolDownFragmentBinding asks; no alias of the shown config is in it. */
object AliasNames {
    fun lookup(alias: String): String? = null
}
